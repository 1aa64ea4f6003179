/*
 * Checks Privacy.showProtocol: a known type starts ProtocolActivity with the agreement's title and
 * text, and an unknown type only toasts.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sdk.a3rd.activity.ProtocolActivity;
import com.sdk.a3rd.privacy.Privacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtocolPageTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void userAgreementOpensWithItsTitleAndText() {
        new Privacy(activity).showProtocol("user");
        // startNext launches the activity the call asked for.
        ProtocolActivity page = TestApp.startNext(ProtocolActivity.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.txt_top_title)).getText().toString());
        String text = ((TextView) page.findViewById(R.id.content)).getText().toString();
        assertTrue(text, text.contains("请您充分阅读并理解《用户协议》"));
        // The agreement's HTML is rendered, so no raw tags remain in the text.
        assertFalse(text, text.contains("<h4>"));
    }

    @Test
    public void unknownTypeToastsAndOpensNothing() {
        new Privacy(activity).showProtocol("x");
        // Idles the main looper so the posted toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无对应类型的协议:x", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
