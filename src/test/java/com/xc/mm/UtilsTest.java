package com.xc.mm;

import static org.junit.Assert.assertEquals;

import com.sdk.a3rd.util.DecimalUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The utilities' faults that no job's run reaches: decimal division, the log file. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void aMissingDivisorCountsAsOne() {
        assertEquals(Double.valueOf(2.5), DecimalUtil.divide(2.5, (Double) null, 2));
        assertEquals(Double.valueOf(2.5), DecimalUtil.divide((Object) "2.5", (Object) null, 2));
    }
}
