/*
 * Robolectric tests that log in through TestApp, open the user account page through the game
 * bridge and check what it shows against the rule's server. They cover the task progress and
 * coins, the ad wait countdown and reward dialog, invite code binding, the invite dialog's QR
 * code, copy and share, payment account binding, the cached service contact and the agreement web
 * pages. The main looper is driven by hand, so timers and posted work run only on idle or advance.
 * TestApp.waitFor covers results that arrive later, such as server replies.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sdk.a3rd.activity.RewardAdHolderActivity;
import com.sdk.a3rd.activity.UserAccountActivity;
import com.sdk.a3rd.activity.WebViewActivity;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.dialog.BindPayDialog;
import com.sdk.a3rd.dialog.CommonInputDialog;
import com.sdk.a3rd.dialog.GoInviteDialog;
import com.sdk.a3rd.dialog.KFDialog;
import com.sdk.a3rd.dialog.OpenResultDialog;
import com.sdk.a3rd.natives.GameNative;
import com.sdk.a3rd.util.HttpUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xc.mm.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The user account page and its dialogs, after a login through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountPageTest {

    /**
     * The rule gives each test its own TestApp. Its server field holds the settings and users that
     * the page's requests see, and tests edit them before logging in or opening the page.
     */
    @Rule
    public TestApp app = new TestApp();

    /**
     * Set by open. Every helper that reads views works on this activity, so open must run before
     * them.
     */
    private UserAccountActivity page;

    private void open() {
        // Asks the game bridge to open the account page with an empty argument, then takes the
        // UserAccountActivity it started through TestApp.startNext.
        GameNative.goUserAccountPage("");
        page = TestApp.startNext(UserAccountActivity.class);
    }

    /**
     * Reads a TextView's text under any root, such as a dialog's decor view or a list row, not
     * only the page.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    private int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    private View click(int id) {
        // Clicks the row, then idles so the dialog it opens is shown, and returns the newest
        // dialog's decor view. If the click opened no dialog, this fails with a
        // NullPointerException.
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void advance(int millis) {
        // Moves the paused main looper clock forward and runs every timer that falls due on the
        // way, such as the countdown's ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String toast() {
        // Idles first so that a toast posted from a callback is shown before it is read. Only the
        // latest toast is returned, so an earlier one in the same step is not seen.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The seconds that the wait text shows. */
    private int waitSeconds() {
        String wait = text(R.id.rvTimeWaitTV);
        // The text must be 等待, then digits, then 秒. Removing every non-digit turns 等待29秒 into 29.
        assertTrue(wait, wait.matches("等待\\d+秒"));
        return Integer.parseInt(wait.replaceAll("\\D", ""));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) TestApp.context().getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when nothing was copied, so this fails if the tested action
        // copied nothing.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Hands the ad page's result back to the account page, as Android does when it closes. */
    private void returnFrom(RewardAdHolderActivity holder) {
        // The ad page must already have finished itself before its result is handed on.
        assertTrue(holder.isFinishing());
        // Matches the request by the holder's own starting intent and delivers its result code
        // with no data intent. The idle then runs what the page does with that result.
        shadowOf(page).receiveResult(holder.getIntent(), shadowOf(holder).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageShowsTheUserTheTaskProgressAndTheCoins() {
        TestApp.login();
        // The coin balance is set on the server between login and open, so the page's fetch shows
        // 2500.
        app.server.user("o_wxuser").yb = 2500;
        open();
        assertEquals("wxuser", text(R.id.nicknameTV));
        assertEquals("邀请码：MM100001 版本号：1.0.0 积木堆堆", text(R.id.useridTV));
        assertEquals(View.VISIBLE, visibility(R.id.goWithdrawBtn));
        assertEquals(View.VISIBLE, visibility(R.id.actionLayout));
        // The task figures are not there at once: advancing a second lets the page's timed work
        // run, and waitFor then covers the reply.
        advance(1000);
        TestApp.waitFor("the task data", () -> text(R.id.curAdTaskTV).equals("0/10"));
        assertEquals("2500", text(R.id.coinTV));
    }

    @Test
    public void aUserWhoMayNotWithdrawSeesTheAdRecordsInstead() {
        // Withdrawal is turned off for new users before login. The page then hides the withdraw
        // button, coin area and action area and shows the ad records.
        app.server.settings.getAsJsonObject("newUser").addProperty("canWithdraw", "0");
        // Credits one ad reward through TaKuSdk.addCash with an empty AdInfoVO, using the activity
        // that login returns. That gives one record row and progress 1/10.
        TaKuSdk.addCash(TestApp.login(), new AdInfoVO());
        // The credit has landed once the stored last ad coin reads 100.
        TestApp.waitFor("the coins", () -> "100".equals(PreferenceService.getInstance().getLastAdCoin()));
        open();
        assertEquals(View.GONE, visibility(R.id.goWithdrawBtn));
        assertEquals(View.GONE, visibility(R.id.coinLayout));
        assertEquals(View.GONE, visibility(R.id.actionLayout));
        advance(1000);
        TestApp.waitFor("the ad records", () -> visibility(R.id.adTaskRecordsRV) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.noAdTaskRecord));
        assertEquals("1/10", text(R.id.curAdTaskTV));
        // The list's first child is the first record, shown with index 1 and version label V1.
        View row = ((RecyclerView) page.findViewById(R.id.adTaskRecordsRV)).getChildAt(0);
        assertEquals("1", text(row, R.id.indexTV));
        assertEquals("V1", text(row, R.id.versionCodeTV));
    }

    @Test
    public void theWaitCountsDownThenTheAdsRewardShowsInTheDialog() {
        TestApp.login();
        open();
        // On a fresh page the 30 s wait has just begun: at least 29 s remain and the ad button is
        // hidden.
        assertTrue(waitSeconds() >= 29);
        assertEquals(View.GONE, visibility(R.id.viewAdBtn));
        // performClick still reaches a hidden view's listener, so this checks that the page itself
        // refuses during the wait and starts no activity.
        page.findViewById(R.id.viewAdBtn).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        // After 10 of the 30 s at most 20 remain. The next 20 s end the wait, which shows the ad
        // button and hides the gray one.
        advance(10000);
        assertTrue(waitSeconds() <= 20);
        advance(20000);
        assertEquals(View.VISIBLE, visibility(R.id.viewAdBtn));
        assertEquals(View.GONE, visibility(R.id.grayBtn));

        page.findViewById(R.id.viewAdBtn).performClick();
        // The click starts the reward ad holder. The waits let its ad close and the 100 coins land
        // before the result is passed back.
        RewardAdHolderActivity holder = TestApp.startNext(RewardAdHolderActivity.class);
        TestApp.waitFor("the ad's close", holder::isFinishing);
        TestApp.waitFor("the coins", () -> "100".equals(PreferenceService.getInstance().getLastAdCoin()));
        returnFrom(holder);
        // The OK result makes the page open the reward dialog with the coins just earned.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof OpenResultDialog && reward.isShowing());
        assertEquals("100", text(reward.getWindow().getDecorView(), R.id.tv_money));
        // Claiming refreshes the task figures to 1/10 and the coins to 100, and starts a fresh 30
        // s wait.
        reward.findViewById(R.id.tv_immediate_claim).performClick();
        TestApp.waitFor("the new task data", () -> text(R.id.curAdTaskTV).equals("1/10"));
        assertEquals("100", text(R.id.coinTV));
        assertTrue(waitSeconds() >= 29);
    }

    @Test
    public void aBackPressFromTheAdPageRestartsTheWait() {
        TestApp.login();
        open();
        // Runs out the whole 30 s wait so the ad button works.
        advance(30000);
        page.findViewById(R.id.viewAdBtn).performClick();
        // created only, so the back press comes before the ad answers
        RewardAdHolderActivity holder = Robolectric.buildActivity(RewardAdHolderActivity.class,
                shadowOf(page).getNextStartedActivity()).create().get();
        // The back press finishes the holder. Once its result reaches the page, the wait starts
        // over and the gray button replaces the ad button.
        holder.onBackPressed();
        returnFrom(holder);
        assertTrue(waitSeconds() >= 29);
        assertEquals(View.GONE, visibility(R.id.viewAdBtn));
        assertEquals(View.VISIBLE, visibility(R.id.grayBtn));
    }

    @Test
    public void anInviteCodeMustBeGivenAndKnownThenItIsBound() throws Exception {
        // Creates another player straight through the server's login call before the test user
        // logs in, so a known invite code exists to bind.
        HttpUtil.doPost(app.server.url() + "/createUserLogin", "{\"wxOpenId\":\"o_friend\"}");   // another player: MM100001
        TestApp.login();
        open();
        View input = click(R.id.inviteCodeLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonInputDialog);
        // Saving with the field empty is refused by a toast, and the dialog stays open for another
        // try.
        input.findViewById(R.id.saveInputBtn).performClick();
        assertEquals("请输入数值", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) input.findViewById(R.id.inputET)).setText("MM999999");
        // An unknown code is sent, refused by the server with the toasted message, and the invite
        // code row stays empty.
        input.findViewById(R.id.saveInputBtn).performClick();
        TestApp.waitFor("the refusal", () -> ShadowToast.showedToast("绑定错误：邀请码不存在"));
        assertEquals("", text(R.id.inviteCodeTV));

        // The dialog is reopened for the known code.
        input = click(R.id.inviteCodeLayout);
        ((EditText) input.findViewById(R.id.inputET)).setText("MM100001");
        input.findViewById(R.id.saveInputBtn).performClick();
        // A known code is bound and shown on the row.
        TestApp.waitFor("the binding", () -> text(R.id.inviteCodeTV).equals("MM100001"));
        // Saving the same code again straight through the page is refused by the server, because
        // the user is already bound.
        page.saveParentInviteCode("MM100001");   // the server holds the first binding
        TestApp.waitFor("the second refusal", () -> ShadowToast.showedToast("绑定错误：已绑定邀请人"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the shared image is drawn from the dialog's views
    public void theInviteDialogShowsTheDownloadUrlAsQrCodeCopiesItAndSharesTheImage() throws Exception {
        // The invite dialog needs the share info stored first, and that info arrives some time
        // after login.
        TestApp.login();
        open();
        String url = "https://download.example/mm.html?shareCode=MM100001";
        TestApp.waitFor("the share info", () -> PreferenceService.getInstance().getShareInfo() != null);
        View dialog = click(R.id.inviteLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoInviteDialog);
        assertEquals("我的邀请码：MM100001", text(dialog, R.id.myInviteCodeTV));
        ImageView qr = dialog.findViewById(R.id.img_qr);
        TestApp.waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The bitmap's pixels are decoded with zxing, which proves that the QR code holds the
        // download link with this user's share code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());

        dialog.findViewById(R.id.tv_share).performClick();
        // Share copies the same link to the clipboard and confirms it with a toast.
        assertEquals(url, clipboard());
        assertEquals("分享链接复制成功", toast());

        // The save button of a freshly opened dialog starts the share entry activity, which is
        // already finishing when it is picked up.
        click(R.id.inviteLayout).findViewById(R.id.tv_save).performClick();
        assertTrue(TestApp.startNext(WXEntryActivity.class).isFinishing());

        // A separately built entry activity gets a user-cancelled share response.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();   // the user backs out of the share
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        // The activity finishes on the cancel without logging a login failure under AppActivity,
        // so a cancelled share is not handled as a failed login.
        assertTrue(ShadowLog.getLogsForTag("AppActivity").stream().noneMatch(l -> l.msg.startsWith("weChatLoginFail")));
    }

    @Test
    public void alipayNeedsAnAccountThenIsBoundAndStored() {
        TestApp.login();
        open();
        // The row reads 未绑定 at first. Binding with both fields empty is refused by a toast.
        assertEquals("未绑定", text(R.id.bindAlipayTV));
        View dialog = click(R.id.bindAlipayLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPayDialog);
        dialog.findViewById(R.id.tv_bind).performClick();
        assertEquals("请填写支付宝账号", toast());

        ((EditText) dialog.findViewById(R.id.et_account)).setText("pay@example.com");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        // With an account and a name filled in, the server binds it, the dialog closes and the row
        // reads 已绑定.
        dialog.findViewById(R.id.tv_bind).performClick();
        TestApp.waitFor("the binding", () -> text(R.id.bindAlipayTV).equals("已绑定"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The account is kept in the stored user info, and a reopened dialog is filled from it.
        assertEquals("pay@example.com", PreferenceService.getInstance().getUserInfo().getAliAccount());
        assertEquals("pay@example.com", text(click(R.id.bindAlipayLayout), R.id.et_account));
    }

    @Test
    public void theServiceContactIsFetchedOnceCachedAndCopiedOnLongPress() {
        TestApp.login();
        open();
        View dialog = click(R.id.contactLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof KFDialog);
        // A short advance lets the dialog's timed contact request start before waiting for the
        // reply.
        advance(20);
        TestApp.waitFor("the contact", () -> text(dialog, R.id.playerContactTV).equals("客服微信：mm_service"));
        dialog.findViewById(R.id.confirmBtn).performClick();

        // Changing the server's contact after the first fetch shows that the second dialog uses
        // the cached value and does not ask again.
        app.server.settings.getAsJsonObject("gameSetting").addProperty("contract", "客服微信：changed");
        View again = click(R.id.contactLayout);
        assertEquals("客服微信：mm_service", text(again, R.id.playerContactTV));
        // A long press copies the contact text and confirms with a toast.
        again.findViewById(R.id.playerContactTV).performLongClick();
        assertEquals("客服微信：mm_service", clipboard());
        assertEquals("已复制到剪切板", toast());
    }

    @Test
    public void theAgreementRowsOpenTheirPagesWithTitlesAndAnEmptyUrlCloses() {
        TestApp.login();
        // needAuthVersion is set before open. With it the page shows the privacy row and hides the
        // payment binding row.
        Config.needAuthVersion = true;
        open();
        assertEquals(View.VISIBLE, visibility(R.id.privacyLayout));
        assertEquals(View.GONE, visibility(R.id.bindAlipayLayout));
        page.findViewById(R.id.privacyLayout).performClick();
        // Each agreement row opens the web page with its own title.
        assertEquals("隐私政策", text(TestApp.startNext(WebViewActivity.class).getWindow().getDecorView(), R.id.txt_top_title));
        page.findViewById(R.id.userPrivacyLayout).performClick();
        WebViewActivity web = TestApp.startNext(WebViewActivity.class);
        assertEquals("用户协议", text(web.getWindow().getDecorView(), R.id.txt_top_title));
        assertFalse(web.isFinishing());
        WebView view = web.findViewById(R.id.web_view);
        // The web view refuses mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        Uri link = Uri.parse("https://agreement.example/terms.html");
        // shouldOverrideUrlLoading returns true for a tapped main-frame link, because the client
        // loads the link into the view itself.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        assertEquals(link.toString(), shadowOf(view).getLastLoadedUrl());   // the tapped page, not the first again
        boolean[] confirmed = new boolean[1];
        // A script alert is shown as a toast and confirmed. onJsAlert returns true, and the
        // JsResult's listener runs.
        assertTrue(shadowOf(view).getWebChromeClient().onJsAlert(view, link.toString(), "已同意", new JsResult(r -> confirmed[0] = true)));
        assertEquals("已同意", toast());
        assertTrue(confirmed[0]);   // the page's script goes on

        // The intent carries only a title, with no URL extra.
        Intent noUrl = new Intent(page, WebViewActivity.class).putExtra("webTitle", "用户协议");
        // Without a URL the page toasts 网址为空 and finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, noUrl).setup().get().isFinishing());
        assertEquals("网址为空", toast());
    }
}
