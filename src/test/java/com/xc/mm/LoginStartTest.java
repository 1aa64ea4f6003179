/*
 * Exercises the game activity's start-up once consent is stored: the WeChat sign-in, reuse or
 * expiry of the stored token, reports of failed sign-ins, the version prompt and the real-name
 * dialog. WeChat's answer is played by launching the entry activity that the start-up asked for,
 * and restart mimics a new process by dropping the in-memory login while keeping the preferences.
 * Server behaviour is set through the rule's settings, system properties or the static Config flag
 * before the step it should affect.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.google.gson.JsonObject;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.dialog.IdIdentifyDialog;
import com.sdk.a3rd.dialog.VersionUpdateDialog;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.privacy.Privacy;
import com.sdk.a3rd.util.PreferenceService;
import com.xc.mm.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Start-up after consent: WeChat login, the version prompt, the real-name dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {

    @Rule
    public TestApp app = new TestApp();

    /** A later start in a new process: only the stored token and consent are left. */
    private void restart() {
        // Drops the token and user held in memory and the stored user info; the stored token entry
        // and the consent flag stay, as they would across processes.
        ModulePlayer.setToken("");
        ModulePlayer.userInfoVO = null;
        PreferenceService.getInstance().remove("userInfoVO");
        // Builds a fresh game activity, which starts up from what is left.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void firstStartLogsInThroughWeChatAndALaterStartReusesTheToken() {
        TestApp.login();
        // The server now has a user for the WeChat account's id.
        assertNotNull(app.server.user("o_wxuser"));
        assertEquals("wxuser", PreferenceService.getInstance().getUserInfo().getNickname());
        assertNull(ShadowDialog.getLatestDialog());   // same version, no auth version: no prompt
        String token = ModulePlayer.getToken();

        restart();
        // The stored token is the one from the first login, unchanged.
        assertEquals(token, PreferenceService.getInstance().getUserToken());
        TestApp.waitFor("the user from the stored token", () -> PreferenceService.getInstance().getUserInfo() != null);
        assertEquals("wxuser", PreferenceService.getInstance().getUserInfo().getNickname());
        // No activity was started, so the second start did not go through WeChat.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTokenOlderThanTwelveHoursLogsInThroughWeChatAgain() {
        // Consent stored directly, so start-up goes straight to the login.
        TestApp.context().getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
        // The stored token is JSON with its issue time in seconds: 43201 s is twelve hours (43200
        // s) plus one second, just past the limit.
        PreferenceService.getInstance().putString("token", "{\"token\":\"old\",\"time\":" + (System.currentTimeMillis() / 1000 - 43201) + "}");
        restart();
        // The WeChat sign-in shows up as a pending activity start; startNext then launches the
        // entry page as WeChat's answer.
        TestApp.waitFor("the WeChat login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestApp.startNext(WXEntryActivity.class);
        TestApp.waitFor("the user", () -> PreferenceService.getInstance().getUserInfo() != null);
        assertNotNull(app.server.user("o_wxuser"));
        // A fresh token replaced the expired one.
        assertTrue(!"old".equals(PreferenceService.getInstance().getUserToken()));
    }

    /** Starts the game; WeChat's answer reaches its entry page once the setup has run. */
    private WXEntryActivity signIn(Runnable setup) {
        Robolectric.buildActivity(AppActivity.class).setup();
        TestApp.waitFor("the WeChat login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Runs between the sign-in request and the answer, so properties it sets reach only the
        // answer's handling.
        setup.run();
        return TestApp.startNext(WXEntryActivity.class);
    }

    private static long loginFailures() {
        // Counted over the whole test's log, so the count rises by one per failed sign-in.
        return ShadowLog.getLogsForTag("AppActivity").stream().filter(l -> l.msg.startsWith("weChatLoginFail")).count();
    }

    @Test
    public void aWeChatSignInThatFailsIsReportedToTheLogin() throws Exception {
        TestApp.context().getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
        signIn(() -> System.setProperty("wechat.account", ""));   // a code that WeChat's server refuses
        // Cleared at once so the next sign-in uses the normal account.
        System.clearProperty("wechat.account");
        TestApp.waitFor("the refused code's report", () -> loginFailures() == 1);

        // Binding port 0 picks a free port; closing it leaves nothing listening there, and
        // swapping it into the server URL gives an address that refuses connections.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        String unreachable = app.server.url().replace(":" + app.server.port(), ":" + closed.getLocalPort());
        WXEntryActivity entry = signIn(() -> System.setProperty("mm.server", unreachable));
        TestApp.waitFor("the unreachable server's report", () -> loginFailures() == 2);
        // The entry page finishes even though the login failed, and no user is stored.
        assertTrue(entry.isFinishing());
        assertNull(PreferenceService.getInstance().getUserInfo());
    }

    private Dialog versionDialog(String force) {
        JsonObject version = app.server.settings.getAsJsonObject("appVersion");
        // Raises the server's version code to 2, away from the default under which the first test
        // saw no prompt, so the login shows one.
        version.addProperty("versionCode", 2);
        version.addProperty("isForceUpdate", force);
        TestApp.login();
        TestApp.waitFor("the version prompt", () -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionPromptsAndUpdateOpensTheApk() {
        String apk = app.server.settings.getAsJsonObject("appVersion").get("apkUrl").getAsString();
        // Registers an activity for a view intent on the APK URL, so Robolectric's package manager
        // resolves it when the update is confirmed.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(TestApp.context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)), browser);

        Dialog dialog = versionDialog("0");
        assertEquals("版本更新：1.0", ((TextView) dialog.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirm starts a view intent whose data is the APK URL from the server's settings.
        assertEquals(Uri.parse(apk), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        // Cancel, shown for an optional update, dismisses the dialog.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aForcedUpdateHasNoCancel() {
        Dialog dialog = versionDialog("1");
        // A forced update hides cancel, leaving no way past the prompt.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }

    /**
     * Fills both fields and taps submit; the result shows in a toast, in the error text or by the
     * dialog closing.
     */
    private void submit(Dialog dialog, String name, String id) {
        ((TextView) dialog.findViewById(R.id.realnameET)).setText(name);
        ((TextView) dialog.findViewById(R.id.idCardET)).setText(id);
        dialog.findViewById(R.id.submitBtn).performClick();
    }

    @Test
    public void theAuthVersionAsksForTheRealNameAndChecksTheId() {
        // A static flag, set before login so the start-up asks for the real name.
        Config.needAuthVersion = true;
        TestApp.login();
        TestApp.waitFor("the real-name dialog", () -> ShadowDialog.getLatestDialog() instanceof IdIdentifyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        submit(dialog, "", "");
        // The toast is posted to the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        TextView error = dialog.findViewById(R.id.authErrorTV);
        submit(dialog, "张三", "110105198001010010");
        // The server refuses this ID; its message is awaited in the error text while the dialog
        // stays open.
        TestApp.waitFor("the server's message", () -> "身份证不正确".equals(error.getText().toString()));
        assertTrue(dialog.isShowing());

        submit(dialog, "张三", "110105198001010016");
        // An accepted ID closes the dialog.
        TestApp.waitFor("the dialog to close", () -> !dialog.isShowing());
    }
}
