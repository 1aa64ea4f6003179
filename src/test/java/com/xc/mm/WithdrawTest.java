/*
 * Robolectric tests that drive the withdraw screen and the records screen against the local game
 * server started by TestApp. Each test logs in a new user with a chosen pay platform and sets that
 * user's balance directly on the server object. It opens WithdrawActivity and waits for its
 * settings, balance and six amount tiles, then taps tiles and the apply button. It checks toasts,
 * the server-side balance and which activity is started next. The call helper makes API requests
 * directly when data must exist before a screen opens.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sdk.a3rd.activity.ReceiptsDetailActivity;
import com.sdk.a3rd.activity.WithdrawActivity;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.params.BindAliLoginIdParamVO;
import com.sdk.a3rd.api.vo.params.WithdrawParamVO;
import com.sdk.a3rd.dialog.BindPayDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.xc.mm.wxapi.WXEntryActivity;

import gameserver.GameServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.Consumer;

/** The withdraw screen (Alipay and WeChat paths) and the records pages. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Rule
    public TestApp app = new TestApp();

    /**
     * Server-side record of the logged-in user; the server deducts from its yb field on a
     * successful withdrawal, so tests both set and assert it.
     */
    private GameServer.User user;

    /** A new user of the pay platform, logged in through WeChat, with coins on the server. */
    private void login(String payPlatform, long coins) {
        // Written into the newUser settings before the login below, so it applies to the user that
        // login produces.
        app.server.settings.getAsJsonObject("newUser").addProperty("payPlatform", payPlatform);
        TestApp.login();
        user = app.server.user("o_wxuser");
        user.yb = coins;
    }

    /** Runs one server call of the app to its answer. */
    private void call(Consumer<HttpListener> request) {
        // A one-element array lets the anonymous listener set a flag that the wait lambda reads.
        // onFail throws, so a failed call never counts as done.
        boolean[] done = new boolean[1];
        request.accept(new HttpListener() {
            @Override
            public <T> void onSuccess(T data) {
                done[0] = true;
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        TestApp.waitFor("the answer", () -> done[0]);
    }

    private static long settingsLoaded() {
        // Counts finished getGameSetting requests by the log line written under that tag.
        // ShadowLog keeps earlier lines within a test, so callers compare against a count taken
        // beforehand.
        return ShadowLog.getLogsForTag("api:getGameSetting").stream().filter(l -> l.msg.equals("完成请求")).count();
    }

    /** Opens the screen and waits for its two loads (create and resume): each one clears the chosen amount. */
    private WithdrawActivity open() {
        // The baseline is taken before building, so only this screen's loads are awaited even when
        // the screen is opened a second time.
        long loaded = settingsLoaded();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Advances the main looper clock by 100 ms so posts delayed during setup run before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApp.waitFor("the settings", () -> settingsLoaded() == loaded + 2);
        TestApp.waitFor("the account", () -> text(activity, R.id.ybNumTV).length() > 0);
        // The tests index tiles 0 to 5 by adapter position, so all six must be laid out first.
        TestApp.waitFor("the amounts", () -> ((RecyclerView) activity.findViewById(R.id.rv_money)).getChildCount() == 6);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View tile(WithdrawActivity activity, int position) {
        // Gives the tile's item view, so callers rely on that position being laid out.
        return ((RecyclerView) activity.findViewById(R.id.rv_money)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the amount, then 立即提现. */
    private static void withdraw(WithdrawActivity activity, int position) {
        // A negative position skips the tile tap, to press apply with nothing chosen. The idle
        // lets the tap's selection take effect before apply.
        if (position >= 0) {
            tile(activity, position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.txt_withdrawal_balance).performClick();
    }

    private static void waitForToast(String text) {
        TestApp.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAlipayUserSeesTheAmountsChoosesOneAndApplies() {
        // At 10000 coins per yuan, 15000 coins is 1.5 yuan: enough for tile 1 (1 yuan) but not
        // tile 2 (5 yuan).
        login("AliPay", 15000);
        BindAliLoginIdParamVO bind = new BindAliLoginIdParamVO();
        bind.setAliLoginId("alice@example.com");
        bind.setRealName("张三");
        // Binds the account and reloads user info before the screen opens, so the screen shows the
        // bound account at once.
        call(l -> ApiServiceImpl.getInstance().bindAliLoginId(TestApp.context(), bind, l));
        call(l -> ApiServiceImpl.getInstance().getUserInfo(TestApp.context(), l));

        WithdrawActivity activity = open();
        assertEquals("10000积分=1元", text(activity, R.id.txt_money_rate));
        assertEquals("当前积分：15000", text(activity, R.id.ybNumTV));
        assertEquals("10000积分可提现1元，提现1-3个工作日到账", text(activity, R.id.withdrawTipTv));
        assertEquals("支付平台：支付宝 张三 alice@example.com", text(activity, R.id.tv_withdraw_user_name));
        RecyclerView amounts = activity.findViewById(R.id.rv_money);
        // Three columns: tiles 0 and 2 share a row and tile 3 starts the next, as the position
        // checks below confirm.
        assertEquals(3, ((GridLayoutManager) amounts.getLayoutManager()).getSpanCount());
        assertEquals("1元", text(tile(activity, 1), R.id.tv_money_title));
        assertEquals("每日3次", text(tile(activity, 1), R.id.tv_logo));
        assertEquals(tile(activity, 0).getTop(), tile(activity, 2).getTop());
        assertTrue(tile(activity, 3).getTop() > tile(activity, 0).getTop());

        withdraw(activity, -1);
        waitForToast("请选择提现金额");
        withdraw(activity, 2);   // 5元 > 1.5元
        waitForToast("您的余额不足");
        // After the refused tap, tile 2 stays selected: only its title uses the highlight colour.
        for (int i = 0; i < 6; i++) {
            int colour = ((TextView) tile(activity, i).findViewById(R.id.tv_money_title)).getCurrentTextColor();
            assertEquals(Color.parseColor(i == 2 ? "#EA582A" : "#666666"), colour);
        }

        withdraw(activity, 1);
        waitForToast("提现申请成功");
        // The server took 10000 coins for 1 yuan, leaving 5000. On success the screen finishes and
        // starts the records screen on page index 1.
        assertEquals(5000, user.yb);
        assertTrue(activity.isFinishing());
        ReceiptsDetailActivity records = TestApp.startNext(ReceiptsDetailActivity.class);
        assertEquals(1, ((ViewPager) records.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aWeChatUserAuthorisesInTheMiniProgramThenApplies() {
        login("WxPay", 10000);   // exactly 1元
        WithdrawActivity activity = open();
        assertEquals("支付平台：微信 提现账号：wxuser", text(activity, R.id.tv_withdraw_user_name));
        // A WeChat user binds no account, so the bind link is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bind_alipay).getVisibility());

        // The first WeChat application asks for WXEntryActivity; starting it from that intent
        // completes the authorisation, and the application then goes on to the server.
        withdraw(activity, 1);
        TestApp.waitFor("the mini program", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestApp.startNext(WXEntryActivity.class);
        waitForToast("提现申请成功");
        assertEquals(0, user.yb);

        // Authorised now: the next withdrawal goes straight to the server.
        user.yb = 3000;
        activity = open();
        // Tile 0 succeeds on 3000 coins, and this time the records screen is started with no mini
        // program step.
        withdraw(activity, 0);
        waitForToast("提现申请成功");
        assertEquals(ReceiptsDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnboundAlipayUserBindsFirstThenApplies() {
        login("AliPay", 10000);
        WithdrawActivity activity = open();
        assertEquals("支付平台：支付宝 暂未绑定支付宝账号", text(activity, R.id.tv_withdraw_user_name));

        // Applying with no bound account shows a toast and the bind dialog; filling both fields
        // and tapping bind updates the account line on the screen.
        withdraw(activity, 1);
        waitForToast("请先绑定支付宝账号");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindPayDialog);
        ((TextView) dialog.findViewById(R.id.et_account)).setText("alice@example.com");
        ((TextView) dialog.findViewById(R.id.et_name)).setText("张三");
        dialog.findViewById(R.id.tv_bind).performClick();
        TestApp.waitFor("the bound account", () -> text(activity, R.id.tv_withdraw_user_name).endsWith("alice@example.com"));

        withdraw(activity, 1);
        waitForToast("提现申请成功");
        assertEquals(0, user.yb);
    }

    @Test
    public void aRefusedApplicationStaysWithTheServersMessage() {
        JsonObject first = app.server.settings.getAsJsonObject("gameSetting").getAsJsonArray("withdrawMoneyConfigList").get(0).getAsJsonObject();
        // Setting limitTimes to 0 before login makes the server refuse tile 0, and the screen
        // shows the server's message.
        first.addProperty("limitTimes", 0);
        login("WxPay", 10000);
        WithdrawActivity activity = open();
        withdraw(activity, 0);
        TestApp.waitFor("the mini program", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestApp.startNext(WXEntryActivity.class);
        waitForToast("提现申请失败：今日该金额提现次数已用完");
        // A refused application leaves the balance untouched and the screen open.
        assertEquals(10000, user.yb);
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog is closed
    }

    @Test
    public void backingOutOfTheMiniProgramFailsTheWithdrawal() {
        login("WxPay", 10000);
        withdraw(open(), 1);
        // Unlike peek, getNextStartedActivity consumes the mini program intent. The entry activity
        // is built without it, so it only sees the bare response passed below.
        TestApp.waitFor("the mini program", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(new WXLaunchMiniProgram.Resp());   // WeChat's answer carries no extMsg
        // An answer with no extMsg counts as failed authorisation: a toast appears, the entry
        // activity finishes and no coins move.
        waitForToast("获取支付配置错误：授权失败");
        assertTrue(entry.isFinishing());
        assertEquals(10000, user.yb);
    }

    /**
     * Sends one ad reward with the given eCPM; this test expects eCPM 10 to credit 100 coins and
     * eCPM 50 to credit 500.
     */
    private void reward(int ecpm) {
        AdInfoVO ad = new AdInfoVO();
        ad.setEcpm(new BigDecimal(ecpm));
        call(l -> ApiServiceImpl.getInstance().sendYbReward(TestApp.context(), ad, l));
    }

    /** Scrolls the list to its last row, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // A distance far beyond the list's height, so the last row comes into view and the list
        // asks for the next page.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull to refresh: the layout calls its listener once its spinner animation ends, which needs a real screen. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the AndroidX layout's private listener field by name, then calls it directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void recordsShowIncomeAndWithdrawalsByPage() throws Exception {
        login("WxPay", 0);
        // Twelve rewards give ten rows on page one and two on page two, as the waits below check.
        for (int i = 0; i < 12; i++) {
            reward(10);   // 100积分 each
        }
        user.yb = 10000;
        WithdrawParamVO withdraw = new WithdrawParamVO();
        withdraw.setWithdrawVal(BigDecimal.ONE);
        withdraw.setType("2");
        // A 1 yuan withdrawal of type 2, which the records screen shows as WeChat. It takes the
        // 10000 coins set above, so its row reads -10000 and the state shows as under review.
        call(l -> ApiServiceImpl.getInstance().addWithdrawApply(TestApp.context(), withdraw, l));

        // Opens on index 0, the income tab.
        ReceiptsDetailActivity activity = Robolectric.buildActivity(ReceiptsDetailActivity.class,
                new Intent().putExtra("viewPageIndex", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("收入记录", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("提现记录", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView income = activity.findViewById(R.id.rv_income);
        TestApp.waitFor("page 1", () -> income.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+100积分", text(income.getChildAt(0), R.id.tv_right));
        assertEquals("观看视频奖励", text(income.getChildAt(0), R.id.tv_title));

        // Binds a free port and closes it, so requests sent there are refused. Swapping that port
        // into mm.server makes the next page load fail, since the app reads the setting per
        // request.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        String server = System.getProperty("mm.server");
        System.setProperty("mm.server", server.replace(":" + app.server.port(), ":" + closed.getLocalPort()));
        scrollToEnd(income);
        TestApp.waitFor("the failed page", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载数据失败"));
        // Restores the real server before scrolling again, so the retry reaches it.
        System.setProperty("mm.server", server);
        // Moving off the end and back makes the list report its end again; the failed page was not
        // counted, so page 2 is requested once more.
        income.scrollBy(0, -100);
        scrollToEnd(income);   // asks for the same page again
        TestApp.waitFor("page 2", () -> income.getAdapter().getItemCount() == 12);
        // With all 12 rows loaded, a further scroll to the end shows the no-more toast instead of
        // sending a request.
        scrollToEnd(income);
        waitForToast("没有更多了");

        // A newer 500-coin reward, which must head the refreshed first page.
        reward(50);
        income.scrollToPosition(0);   // a pull starts at the top
        shadowOf(Looper.getMainLooper()).idle();
        pull(activity.findViewById(R.id.swipeRefreshLayout));
        // A refresh reloads only page one, so the count drops from 12 back to 10.
        TestApp.waitFor("page 1 again", () -> income.getAdapter().getItemCount() == 10);
        assertEquals("+500积分", text(income.findViewHolderForAdapterPosition(0).itemView, R.id.tv_right));

        // The second tab switches the pager to the withdrawal list.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView withdrawals = activity.findViewById(R.id.rv_outcome);
        TestApp.waitFor("the withdrawal", () -> withdrawals.getChildCount() == 1);
        // One page only: its end, in view since it was laid out, asks for no second page.
        assertTrue(ShadowLog.getLogsForTag("api:listWithdrawDetail").stream().noneMatch(l -> l.msg.contains("\"current\":2")));
        View row = withdrawals.getChildAt(0);
        assertEquals("-10000积分", text(row, R.id.tv_right));
        assertEquals("微信", text(row, R.id.tv_title));
        assertEquals("审核中", text(row, R.id.tv_right_state));
    }
}
