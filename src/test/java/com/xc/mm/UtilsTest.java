/*
 * Robolectric tests of two utility paths: DecimalUtil.divide with a null divisor, and LogUtils
 * writing one log file per day and deleting a week-old one.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.sdk.a3rd.util.DecimalUtil;
import com.sdk.a3rd.util.LogUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

/** The utilities' faults that no other test reaches: decimal division, the log file. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void aMissingDivisorCountsAsOne() {
        // A null divisor returns the dividend unchanged, both in the Double overload and in the
        // Object overload given a string; here 2.5 comes back as 2.5.
        assertEquals(Double.valueOf(2.5), DecimalUtil.divide(2.5, (Double) null, 2));
        assertEquals(Double.valueOf(2.5), DecimalUtil.divide((Object) "2.5", (Object) null, 2));
    }

    @Test
    public void theLogFileIsOnePerDayWithCausesAndTheWeekOldOneIsDeleted() throws Exception {
        Context context = TestApp.context();
        // The wrapper reports no external cache dir, and the test then expects the log under the
        // internal cache dir, in a folder named after the package.
        LogUtils.init(new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;   // external storage unavailable
            }
        });
        // Forces file logging on through reflection; TestApp restores the static field before the
        // next test.
        ReflectionHelpers.setStaticField(LogUtils.class, "LOG_TO_FILE", true);
        LogUtils.info("one");
        LogUtils.error("tag", "two", new IllegalStateException("cause"));
        File dir = new File(context.getCacheDir(), context.getPackageName());
        // The file name is the prefix followed by today's date in LocalDate's ISO form.
        String text = new String(Files.readAllBytes(new File(dir, "app_log" + LocalDate.now()).toPath()));
        assertTrue(text.contains(":i:日志输出:one") && text.contains(":e:tag:two\njava.lang.IllegalStateException: cause"));

        // A file whose name carries the date seven days back must be removed by delFile.
        File old = new File(dir, "app_log" + LocalDate.now().minusDays(7));
        assertTrue(old.createNewFile());
        LogUtils.delFile();
        assertFalse(old.exists());
    }
}
