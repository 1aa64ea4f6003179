/*
 * Robolectric tests of the ads: the splash at game start, reward video, interstitial and feed ads
 * asked for through GameNative, the reward holder activity, and the banner, feed and interstitial
 * on the account page. Outcomes are read mostly from the log: ad callbacks under their SDK tags,
 * calls into the game script under JsbBridge, and saveUserAdInfo reports paired with the server's
 * answers. Server settings such as limits and the ad config list are changed before login, and the
 * main looper clock is advanced by hand to reach timed ads.
 */
package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.cocos.game.AppActivity;
import com.google.gson.JsonArray;
import com.sdk.a3rd.activity.RewardAdHolderActivity;
import com.sdk.a3rd.activity.UserAccountActivity;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.dialog.LoadingDialog;
import com.sdk.a3rd.dialog.OpenResultDialog;
import com.sdk.a3rd.natives.GameNative;
import com.sdk.a3rd.proxy.SplashAdProxy;
import com.sdk.a3rd.util.PreferenceService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.IntStream;

/** Ads through the TaKu stand-in: the splash at start, the game bridge's ads, the account page's ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each test gets its own TestApp. Settings edits come before login, so the start of the game
     * sees them.
     */
    @Rule
    public TestApp app = new TestApp();

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
        // given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static long logs(String tag, String part) {
        // Counts the log lines of one tag that contain the part. The count covers the whole test
        // so far.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    private static long script(String answer) {
        // Counts calls to the game script's reward callback with one answer. For example,
        // script("true") counts the lines holding android_load_reward_video_ad_func(true).
        return logs("JsbBridge", "android_load_reward_video_ad_func(" + answer + ")");
    }

    /** Impressions of one Enums.AdType reported by saveUserAdInfo, once the server has answered every report. */
    private static long reportedShows(int adType) {
        return reported(adType, Enums.AdActionType.SHOW);
    }

    private static long reported(int adType, Enums.AdActionType action) {
        // Waits until the reports logged with an actionType equal the answers logged with code
        // 200. A count taken while a report is still in flight could otherwise come out too low.
        TestApp.waitFor("the server's answers to the ad reports",
                () -> logs("saveUserAdInfo", "\"actionType\"") == logs("api:saveUserAdInfo", "\"code\":200"));
        // The comma after the type keeps type 1 from matching a report of type 12. The action must
        // match its code exactly.
        return ShadowLog.getLogsForTag("saveUserAdInfo").stream().filter(l -> l.msg.contains("\"adType\":" + adType + ",")
                && l.msg.contains("\"actionType\":\"" + action.getCode() + "\"")).count();
    }

    /** The start loads the reward video for the first play. */
    private static void rewardVideoLoaded() {
        // Reward plays in these tests need this first video loaded.
        TestApp.waitFor("the reward video", () -> logs("TaKuAdSdk", "onRewardedVideoAdLoaded") > 0);
    }

    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theSplashShowsAtStartAndIsDismissed() {
        Activity game = TestApp.login();
        // The splash shows after login and is reported as shown exactly once.
        TestApp.waitFor("the splash ad", () -> shows(game, "开屏广告"));
        TestApp.waitFor("the splash's report", () -> reportedShows(Enums.AdType.SPLASH.getCode()) == 1);
        // After 4 s the splash is gone from the game's window.
        advance(4000);
        assertFalse(shows(game, "开屏广告"));
    }

    @Test
    public void aBannedUserGetsNoSplashAndStillStarts() {
        // An hourly show limit of 0 makes the server refuse ads, and that refusal is logged under
        // TaKuAdSdk.
        app.server.settings.getAsJsonObject("limits").addProperty("hourAdShows", 0);
        Activity game = TestApp.login();
        TestApp.waitFor("the ban answer", () -> logs("TaKuAdSdk", "1小时内广告展示次数过多") > 0);
        assertFalse(shows(game, "开屏广告"));
        ArrayList<String> calls = new ArrayList<>();
        // A direct splash play after the refusal goes to a reflective proxy that records each
        // callback's name and returns null. The play must reach adSplashFailFunc.
        TaKuSdk.getSplashAd().playTaKuSplashAd(game, new FrameLayout(game), game, "b_splash_1", (SplashAdProxy) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SplashAdProxy.class}, (p, m, a) -> calls.add(m.getName()) ? null : null));
        TestApp.waitFor("the splash's failure", () -> calls.contains("adSplashFailFunc"));
    }

    @Test
    public void aSplashWithNoFillLoadsAgainAtTheNextStartAndOneLoadedPastItsTimeoutIsNotShown() {
        // With loadMillis -1 the first start's splash load ends in onNoAdError.
        ATSplashAd.loadMillis = -1;
        TestApp.login();
        TestApp.waitFor("the no-fill", () -> logs("TaKuAdSdk", "KeKeSplashAd onNoAdError") == 1);
        // At 5000 the second start's load passes the splash's timeout: the timeout is logged, the
        // load still completes in 100 ms steps, and the ad is not shown.
        ATSplashAd.loadMillis = 5000;
        Activity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        TestApp.waitFor("the late load", () -> {
            advance(100);
            return logs("TaKuAdSdk", "KeKeSplashAd onAdLoaded") == 1;
        });
        assertEquals(1, logs("TaKuAdSdk", "KeKeSplashAd onAdLoadTimeout"));
        assertFalse(shows(second, "开屏广告"));
        // With 0 the third start shows the splash, so the earlier failed and timed-out loads do
        // not stop later loads.
        ATSplashAd.loadMillis = 0;
        Activity third = Robolectric.buildActivity(AppActivity.class).setup().get();
        TestApp.waitFor("the splash ad", () -> shows(third, "开屏广告"));
    }

    @Test
    public void theGamesRewardVideoCreditsCoinsAnswersTrueThenShowsAnInterstitial() {
        TestApp.login();
        rewardVideoLoaded();
        GameNative.playRewardVideo("1");
        // A play opens a loading dialog at once, and the dialog closes when the script is answered
        // true.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        TestApp.waitFor("the script's answer", () -> script("true") == 1);
        assertFalse(loading.isShowing());
        TestApp.waitFor("the coins", () -> "100".equals(PreferenceService.getInstance().getLastAdCoin()));
        // The server credits the user with the same 100 coins.
        assertEquals(100, app.server.user("o_wxuser").yb);
        // Advancing 1300 ms lets the interstitial that follows the reward show, and it is reported
        // once.
        advance(1300);
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") == 1);
        assertEquals(1, reportedShows(Enums.AdType.INTERSTITIAL.getCode()));

        GameNative.playRewardVideo("1");   // within the 30 s wait
        // The second play answers the script false and toasts the seconds left. Any value from 25
        // to 30 is accepted, since some clock time has passed since the first play.
        TestApp.waitFor("the refusal", () -> script("false") == 1);
        assertTrue(IntStream.rangeClosed(25, 30).anyMatch(s -> ShadowToast.showedToast("加载广告时间请等待30秒，还剩" + s + "秒")));

        // The reward dialog shows the last coin amount, 100.
        GameNative.showRewardDialog();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof OpenResultDialog && reward.isShowing());
        assertEquals("100", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withoutARewardVideoConfigTheGameIsToldFalse() {
        // asList is a live view of the JsonArray, so removeIf strips every entry with adType 1
        // from the server's ad config before login.
        app.server.settings.getAsJsonArray("adMultiConfig").asList().removeIf(c -> c.getAsJsonObject().get("adType").getAsInt() == 1);
        TestApp.login();
        GameNative.playRewardVideo("1");
        TestApp.waitFor("the script's answer", () -> script("false") == 1);
        assertTrue(ShadowToast.showedToast("激励视频广告未配置"));
    }

    @Test
    public void configEntriesWithoutSortOrWaitStillServe() {
        JsonArray configs = app.server.settings.getAsJsonArray("adMultiConfig");
        // Takes adCodeSort and waitSecond out of every entry. Sorting then has to handle missing
        // keys, and the wait has no configured seconds.
        configs.forEach(c -> {
            c.getAsJsonObject().remove("adCodeSort");
            c.getAsJsonObject().remove("waitSecond");
        });
        configs.add(configs.get(1).deepCopy());   // a second reward video entry to sort
        TestApp.login();
        rewardVideoLoaded();
        GameNative.playRewardVideo("1");
        // The play must still answer true despite the missing keys and the duplicate entry.
        TestApp.waitFor("the script's answer", () -> script("true") == 1);
    }

    @Test
    public void theGamesInterstitialShowsOnce() {
        TestApp.login();
        GameNative.playInterstitialAd("1");
        // A short advance lets the interstitial show.
        advance(300);
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") == 1);
        // Five more seconds bring no second show, so exactly one show report stays.
        advance(5000);
        assertEquals(1, reportedShows(Enums.AdType.INTERSTITIAL.getCode()));
    }

    @Test
    public void aFeedAdImpressedLateIsShownOnceAndLoadedOnce() {
        // Delays the feed's impression to 3 s.
        NativeAd.impressMillis = 3000;
        TestApp.login();
        GameNative.goUserAccountPage("");
        TestApp.startNext(UserAccountActivity.class);
        // The clock moves in 100 ms steps until the late impression is logged. The following 5 s
        // must bring no second load and no second show report.
        TestApp.waitFor("the feed's impression", () -> {
            advance(100);
            return logs("日志输出", "feed显示成功") == 1;
        });
        advance(5000);
        assertEquals(1, logs("日志输出", "feed加载完成"));
        assertEquals(1, reportedShows(Enums.AdType.FEED.getCode()));
    }

    @Test
    public void anInterstitialPlayedBeforeTheAdConfigOrAnyLoadIsNotShown() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // The first play is on a plain activity before login and the ad config. The second is on
        // the game before any interstitial has loaded.
        TaKuSdk.getInterstitialAd().playTakuScreenAd(plain, "b_interstitial_1");
        Activity game = TestApp.login();
        TaKuSdk.getInterstitialAd().playTakuScreenAd(game, "b_interstitial_1");
        advance(1000);
        // Neither play shows an interstitial within a second.
        assertEquals(0, logs("TakuInterstitialAd", "onInterstitialAdShow"));
    }

    @Test
    public void theRewardHolderAnswersOkAfterTheCloseAndCancelledWhenRefused() {
        TestApp.login();
        rewardVideoLoaded();
        // A holder set up once the video is loaded plays it and finishes with RESULT_OK, and the
        // server credits 100.
        ActivityController<RewardAdHolderActivity> first = Robolectric.buildActivity(RewardAdHolderActivity.class).setup();
        TestApp.waitFor("the close", () -> first.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first.get()).getResultCode());
        TestApp.waitFor("the coins", () -> app.server.user("o_wxuser").yb == 100);

        // A second holder started right away is refused and finishes with RESULT_CANCELED.
        ActivityController<RewardAdHolderActivity> second = Robolectric.buildActivity(RewardAdHolderActivity.class).setup();
        TestApp.waitFor("the refusal", () -> second.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second.get()).getResultCode());
    }

    @Test
    public void theAccountPageLoadsAndShowsBannerFeedAndInterstitial() {
        TestApp.login();
        GameNative.goUserAccountPage("");
        UserAccountActivity page = TestApp.startNext(UserAccountActivity.class);
        // Advancing 1.6 s starts the page's timed ad loads.
        advance(1600);
        TestApp.waitFor("the banner and the feed ad", () -> {
            advance(100);   // the feed waits 2 s at a time while an interstitial plays
            return shows(page, "横幅广告") && shows(page, "信息流广告");
        });
        // The interstitial must load and then show.
        TestApp.waitFor("the interstitial's load", () -> logs("TakuInterstitialAd", "onInterstitialAdLoaded") > 0);
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") > 0);
        // The banner is reported shown exactly once, while the feed and interstitial may have
        // several reports.
        assertEquals(1, reportedShows(Enums.AdType.BANNER.getCode()));
        assertTrue(reportedShows(Enums.AdType.FEED.getCode()) > 0);
        assertTrue(reportedShows(Enums.AdType.INTERSTITIAL.getCode()) > 0);

        ArrayList<View> close = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        // The banner's × removes it from the page.
        close.get(0).performClick();
        assertFalse(shows(page, "横幅广告"));
        GameNative.goUserAccountPage("");
        UserAccountActivity again = TestApp.startNext(UserAccountActivity.class);
        // A reopened page shows a new banner, and the earlier close is reported once as a banner
        // CLOSE.
        TestApp.waitFor("the next banner", () -> {
            advance(50);
            return shows(again, "横幅广告");
        });
        assertEquals(1, reported(Enums.AdType.BANNER.getCode(), Enums.AdActionType.CLOSE));
    }
}
