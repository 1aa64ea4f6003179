/*
 * Robolectric tests of the first launch of AppActivity with no stored consent. A PrivacyDialog
 * appears first. Agreeing saves the flag in shared preferences and lets startup go on to the
 * WeChat login activity, and a later launch shows no dialog. Refusing leaves the flag unset and
 * finishes the activity.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.sdk.a3rd.dialog.PrivacyDialog;
import com.sdk.a3rd.privacy.Privacy;
import com.xc.mm.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartConsentTest {

    @Rule
    public TestApp app = new TestApp();

    private AppActivity activity;

    /**
     * Builds and resumes a fresh AppActivity and keeps it for the refusal test. It then drains the
     * main looper so a dialog posted during startup is shown before the latest dialog is read.
     */
    private Dialog firstStart() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private boolean agreed() {
        // Reads the flag that the dialog's agree button writes; false when the key is absent.
        return TestApp.context().getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE).getBoolean(Privacy.PRIVACY_AGREE, false);
    }

    @Test
    public void agreeingStoresConsentAndStartsTheGameWithoutAskingAgain() {
        Dialog dialog = firstStart();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.content)).getText();
        // Each linked document title in the dialog text must carry exactly one clickable span; the
        // assertion message names the title that failed.
        for (String name : new String[]{"《用户协议》", "《隐私政策》", "《第三方信息共享清单》"}) {
            int at = text.toString().indexOf(name);
            assertEquals(name, 1, text.getSpans(at, at + name.length(), ClickableSpan.class).length);
        }

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        // The start goes on: settings, ad config, then the WeChat login request.
        TestApp.waitFor("the WeChat login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WXEntryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Clears the dialog record so the null check below sees only what the second launch shows,
        // where the stored flag must suppress the dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingClosesTheGame() {
        Dialog dialog = firstStart();
        dialog.findViewById(R.id.refuse).performClick();
        // Refusing must not store consent, and must finish the activity instead of starting the
        // game.
        assertFalse(agreed());
        assertTrue(activity.isFinishing());
    }
}
