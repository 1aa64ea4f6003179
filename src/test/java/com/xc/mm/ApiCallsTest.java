/*
 * Drives ApiServiceImpl's calls against the test server that the TestApp rule provides and checks
 * what reaches the listener. Each request goes through call, which hands it a listener, waits
 * until a callback has stored an answer and returns the data, or null with the message kept in
 * failure; ok adds the assertion that nothing failed. Calls made with a null listener give no
 * signal, so their effect is awaited by repeating a dependent call until the server shows it. Some
 * tests change the server's settings JSON in place before the call whose answer it should alter;
 * others read the SDK's logs or preferences instead of a listener.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.JsonPrimitive;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.params.AdTaskParamVO;
import com.sdk.a3rd.api.vo.params.ClearanceParamVO;
import com.sdk.a3rd.api.vo.params.DoubleHbRewardParamVO;
import com.sdk.a3rd.api.vo.params.PageParamVO;
import com.sdk.a3rd.api.vo.params.SignParamVO;
import com.sdk.a3rd.api.vo.params.UserAdInfoParamVO;
import com.sdk.a3rd.api.vo.results.AccountPageRecordVO;
import com.sdk.a3rd.api.vo.results.ActivityRewardVO;
import com.sdk.a3rd.api.vo.results.AdConfigVO;
import com.sdk.a3rd.api.vo.results.GameAdTaskDataVO;
import com.sdk.a3rd.api.vo.results.GameQuestionsAnswerVO;
import com.sdk.a3rd.api.vo.results.MessageVO;
import com.sdk.a3rd.api.vo.results.PageResultVO;
import com.sdk.a3rd.api.vo.results.RewardVO;
import com.sdk.a3rd.api.vo.results.TaskVO;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.api.vo.results.UserEarningVO;
import com.sdk.a3rd.dialog.CommonAlert;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.util.PreferenceService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

/** ApiServiceImpl's other calls reach the server and hand its data on; its answers to faults. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    /**
     * Gives each test the server whose settings, users and stop the tests use.
     */
    @Rule
    public TestApp app = new TestApp();

    /**
     * getInstance hands the same service object to every test.
     */
    private final ApiServiceImpl api = ApiServiceImpl.getInstance();
    /**
     * Message of the latest failed call; call resets it to null first, so a failure from an
     * earlier call never leaks into the next check.
     */
    private String failure;

    /** Runs one call to its answer: the data handed to the listener, or null with the failure kept. */
    @SuppressWarnings("unchecked")
    private <T> T call(Consumer<HttpListener> request) {
        // Cleared per call, which is also what lets the identity test on return tell success from
        // failure.
        failure = null;
        // One-slot array because the anonymous listener can only write through an effectively
        // final holder; null means no answer yet.
        Object[] answer = new Object[1];
        request.accept(new HttpListener() {
            @Override
            public <D> void onSuccess(D data) {
                answer[0] = data;
            }

            @Override
            public void onFail(String msg) {
                // Stores the same String object in both places, so the return sees answer and
                // failure as identical and yields null.
                answer[0] = failure = msg;
            }
        });
        // Polls until a callback has stored something; a success that hands over null leaves the
        // slot empty and is not counted as an answer.
        TestApp.waitFor("the answer", () -> answer[0] != null);
        // Reference comparison: on success failure is still null while the slot is not, so the
        // data is cast to whatever type the caller expects; the cast is unchecked, so a wrong T
        // only shows where the result is used.
        return answer[0] == failure ? null : (T) answer[0];
    }

    private <T> T ok(Consumer<HttpListener> request) {
        // Any onFail during the call leaves failure set and fails the test on the next line,
        // before the caller reads the null data.
        T data = call(request);
        assertNull(failure);
        return data;
    }

    /**
     * First page of ten records, the request shape the list calls take.
     */
    private PageParamVO page() {
        PageParamVO p = new PageParamVO();
        p.setCurrent(1);
        p.setSize(10);
        return p;
    }

    @Test
    public void signInClearanceAndRedPacketsAreCreditedAndListed() {
        Activity a = TestApp.login();
        SignParamVO sign = new SignParamVO();
        // One adjacent sign-in day, for which the server grants a reward count of 100, given as a
        // string.
        sign.setAdjacentDays(1);
        assertEquals("100", this.<ActivityRewardVO>ok(l -> api.saveUserSign(a, sign, l)).getRewardCount());

        ClearanceParamVO level = new ClearanceParamVO();
        level.setLevelId(5);
        level.setSaveType("2");
        api.saveUserClearance(a, level, null);   // its success reaches no listener
        ActivityRewardVO[] reward = new ActivityRewardVO[1];
        // The save above has no listener, so the reward is fetched again and again until the
        // server has recorded the cleared level and stops refusing; each refused attempt resets
        // and refills failure.
        TestApp.waitFor("the clearance reward", () -> (reward[0] = call(l -> api.gotClearanceReward(a, level, l))) != null);
        assertEquals("0.1", reward[0].getRewardCount());

        RewardVO hb = ok(l -> api.sendHbReward(a, 3, l));
        DoubleHbRewardParamVO twice = new DoubleHbRewardParamVO();
        twice.setHbRewardId(hb.getHbRewardId());
        // Doubling is keyed by the id of the packet just granted, and the total it reports must
        // match the first grant's.
        assertEquals(hb.getHbRewardTotal(), this.<RewardVO>ok(l -> api.sendDoubleHbReward(a, twice, l)).getHbRewardTotal());

        PageResultVO<AccountPageRecordVO> records = ok(l -> api.listHbRecord(a, l, page()));
        assertEquals(3, records.getTotal());
        // compareTo rather than equals, since BigDecimal equals also compares scale and 100.00
        // would not equal 100.
        assertEquals(0, new BigDecimal("100").compareTo(this.<UserEarningVO>ok(l -> api.getGameEarnings(a, l)).getCurYbNum()));
    }

    @Test
    public void tasksQuestionsMembersAndMessages() {
        Activity a = TestApp.login();
        List<TaskVO> tasks = ok(l -> api.getUserTaskInfo(a, l));
        assertEquals(6, tasks.size());
        GameAdTaskDataVO task = ok(l -> api.curTaskData(a, l));
        assertEquals(Integer.valueOf(10), task.getTaskTotal());

        AdTaskParamVO adTask = new AdTaskParamVO();
        adTask.setAdTaskType("3");
        // Before any ads are counted the type-3 reward is refused, and call keeps the server's
        // message in failure and returns null.
        call(l -> api.gotAdTaskReward(a, adTask, l));
        assertEquals("未达到领取条件", failure);
        // Three reported ads, each with an empty AdInfoVO, make the same claim succeed with 300.
        for (int i = 0; i < 3; i++) {
            ok(l -> api.sendYbReward(a, new AdInfoVO(), l));
        }
        assertEquals("300", this.<ActivityRewardVO>ok(l -> api.gotAdTaskReward(a, adTask, l)).getRewardCount());

        List<GameQuestionsAnswerVO> questions = ok(l -> api.listUserQuestion(a, l));
        assertEquals("一年有几个季节？", questions.get(0).getContent());
        PageResultVO<AccountPageRecordVO> members = ok(l -> api.listMemberDetail(a, l, page()));
        // A new user has no members and no messages, so both pages report a total of zero.
        assertEquals(0, members.getTotal());
        PageResultVO<MessageVO> messages = ok(l -> api.listMessageRecord(a, l, page()));
        assertEquals(0, messages.getTotal());
    }

    @Test
    public void adConfigPreloadAndSavedAdShows() {
        Activity a = TestApp.login();
        List<AdConfigVO> configs = ok(l -> api.getAdConfig(a, l));
        assertEquals(5, configs.size());
        assertEquals("0", this.<UserAdTypeStatusVO>ok(l -> api.preloadAd(a, "b_splash_1", l)).getBanStatus());

        // Lowers the hourly show limit on the live settings to one, so a single saved show should
        // ban the placement.
        app.server.settings.getAsJsonObject("limits").addProperty("hourAdShows", 1);
        UserAdInfoParamVO show = new UserAdInfoParamVO();
        show.setActionType("1");
        show.setPlacementId("b_splash_1");
        api.saveUserAdInfo(a, show, null);   // its success reaches no listener
        // The save has no listener, so preloadAd is asked again until its ban status turns to 1.
        TestApp.waitFor("the show to count", () -> "1".equals(this.<UserAdTypeStatusVO>ok(l -> api.preloadAd(a, "b_splash_1", l)).getBanStatus()));
    }

    @Test
    public void anAdShownBetweenWeChatSignInAndLoginIsStillReported() {
        // A bare activity, without TestApp.login.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ModulePlayer.setUid("o_wxuser");   // signed in to WeChat; the server has given no user id yet
        // This overload takes no listener, so the only sign of the server's reply is the entry
        // logged under the call's tag.
        api.saveUserAdInfo(a, new ATAdInfo("b_splash_1", "Splash"), "1");
        TestApp.waitFor("the server's answer", () -> ShadowLog.getLogsForTag("api:saveUserAdInfo").stream().anyMatch(l -> l.msg.contains("\"code\":200")));
    }

    @Test
    public void aRiskAnswerClearsTheLoginAndShowsTheAlert() {
        Activity a = TestApp.login();
        // Marks the logged-in WeChat id as risky on the server; the next call must fail with the
        // configured risk message.
        app.server.settings.getAsJsonArray("riskUsers").add(new JsonPrimitive("o_wxuser"));
        String message = app.server.settings.get("riskMessage").getAsString();
        call(l -> api.getGameEarnings(a, l));
        assertEquals(message, failure);
        // The token is read straight from the SDK's preferences file and must have been emptied by
        // the risk answer.
        assertEquals("", TestApp.context().getSharedPreferences("adbase_shared", Context.MODE_PRIVATE).getString("token", ""));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof CommonAlert && alert.isShowing());
        assertEquals("风险控制", ((TextView) alert.findViewById(R.id.tipTitleTV)).getText().toString());
        assertEquals(message, ((TextView) alert.findViewById(R.id.tipContentTV)).getText().toString());
    }

    @Test
    public void withoutLoginACallFailsWithTheServersMessageOnly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        call(l -> api.getGameEarnings(a, l));
        assertEquals("登录已失效，请重新登录", failure);
        // Unlike the risk answer, an expired login shows no alert; the failure text is the only
        // signal.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", PreferenceService.getInstance().getUserToken());
    }

    @Test
    public void anEmulatorIsReportedAsOne() {
        // Set before the activity is built so the requests signed afterwards report the emulator
        // model.
        ShadowBuild.setModel("Android SDK built for x86");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        call(l -> api.getGameEarnings(a, l));
        // Takes the newest signing log entry, the one written for the request just awaited.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("CommonUtil:sign");
        assertTrue(sent.get(sent.size() - 1).msg.contains("\"isVirtualMachine\":\"1\""));
    }

    @Test
    public void anUnreachableServersCauseIsLogged() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Stopped before the call so the request cannot connect; the call still answers, and the
        // logged entry must carry the exception.
        app.server.stop();
        call(l -> api.preloadAd(a, "b_splash_1", l));
        assertTrue(ShadowLog.getLogsForTag("api:preloadAd").stream().anyMatch(l -> l.throwable != null));
    }
}
