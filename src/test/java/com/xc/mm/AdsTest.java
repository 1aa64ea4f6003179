package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sdk.a3rd.activity.RewardAdHolderActivity;
import com.sdk.a3rd.activity.UserAccountActivity;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.dialog.LoadingDialog;
import com.sdk.a3rd.dialog.OpenResultDialog;
import com.sdk.a3rd.natives.GameNative;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.IntStream;

/** Ads through the TaKu stand-in: the splash at start (job 4), the game bridge's ads (job 6), the account page's ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public TestApp app = new TestApp();

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static long logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    private static long script(String answer) {
        return logs("JsbBridge", "android_load_reward_video_ad_func(" + answer + ")");
    }

    /** Impressions of one Enums.AdType reported by saveUserAdInfo, once the server has answered every report. */
    private static long reportedShows(int adType) {
        TestApp.waitFor("the server's answers to the ad reports",
                () -> logs("saveUserAdInfo", "\"actionType\"") == logs("api:saveUserAdInfo", "\"code\":200"));
        return ShadowLog.getLogsForTag("saveUserAdInfo").stream()
                .filter(l -> l.msg.contains("\"adType\":" + adType + ",") && l.msg.contains("\"actionType\":\"1\"")).count();
    }

    /** The start loads the reward video for the first play. */
    private static void rewardVideoLoaded() {
        TestApp.waitFor("the reward video", () -> logs("TaKuAdSdk", "onRewardedVideoAdLoaded") > 0);
    }

    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theSplashShowsAtStartAndIsDismissed() {
        Activity game = TestApp.login();
        TestApp.waitFor("the splash ad", () -> shows(game, "开屏广告"));
        TestApp.waitFor("the splash's report", () -> reportedShows(Enums.AdType.SPLASH.getCode()) == 1);
        advance(4000);
        assertFalse(shows(game, "开屏广告"));
    }

    @Test
    public void aBannedUserGetsNoSplashAndStillStarts() {
        app.server.settings.getAsJsonObject("limits").addProperty("hourAdShows", 0);
        Activity game = TestApp.login();
        TestApp.waitFor("the ban answer", () -> logs("TaKuAdSdk", "1小时内广告展示次数过多") > 0);
        assertFalse(shows(game, "开屏广告"));
    }

    @Test
    public void theGamesRewardVideoCreditsCoinsAnswersTrueThenShowsAnInterstitial() {
        TestApp.login();
        rewardVideoLoaded();
        GameNative.playRewardVideo("1");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        TestApp.waitFor("the script's answer", () -> script("true") == 1);
        assertFalse(loading.isShowing());
        TestApp.waitFor("the coins", () -> "100".equals(PreferenceService.getInstance().getLastAdCoin()));
        assertEquals(100, app.server.user("o_wxuser").yb);
        advance(1300);
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") == 1);
        assertEquals(1, reportedShows(Enums.AdType.INTERSTITIAL.getCode()));

        GameNative.playRewardVideo("1");   // within the 30 s wait
        TestApp.waitFor("the refusal", () -> script("false") == 1);
        assertTrue(IntStream.rangeClosed(25, 30).anyMatch(s -> ShadowToast.showedToast("加载广告时间请等待30秒，还剩" + s + "秒")));

        GameNative.showRewardDialog();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof OpenResultDialog && reward.isShowing());
        assertEquals("100", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withoutARewardVideoConfigTheGameIsToldFalse() {
        app.server.settings.getAsJsonArray("adMultiConfig").asList().removeIf(c -> c.getAsJsonObject().get("adType").getAsInt() == 1);
        TestApp.login();
        GameNative.playRewardVideo("1");
        TestApp.waitFor("the script's answer", () -> script("false") == 1);
        assertTrue(ShadowToast.showedToast("激励视频广告未配置"));
    }

    @Test
    public void configEntriesWithoutSortOrWaitStillServe() {
        JsonArray configs = app.server.settings.getAsJsonArray("adMultiConfig");
        configs.forEach(c -> {
            c.getAsJsonObject().remove("adCodeSort");
            c.getAsJsonObject().remove("waitSecond");
        });
        configs.add(configs.get(1).deepCopy());   // a second reward video entry to sort
        TestApp.login();
        rewardVideoLoaded();
        GameNative.playRewardVideo("1");
        TestApp.waitFor("the script's answer", () -> script("true") == 1);
    }

    @Test
    public void theGamesInterstitialShowsOnce() {
        TestApp.login();
        GameNative.playInterstitialAd("1");
        advance(300);
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") == 1);
        advance(5000);
        assertEquals(1, reportedShows(Enums.AdType.INTERSTITIAL.getCode()));
    }

    @Test
    public void theRewardHolderAnswersOkAfterTheCloseAndCancelledWhenRefused() {
        TestApp.login();
        rewardVideoLoaded();
        ActivityController<RewardAdHolderActivity> first = Robolectric.buildActivity(RewardAdHolderActivity.class).setup();
        TestApp.waitFor("the close", () -> first.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first.get()).getResultCode());
        TestApp.waitFor("the coins", () -> app.server.user("o_wxuser").yb == 100);

        ActivityController<RewardAdHolderActivity> second = Robolectric.buildActivity(RewardAdHolderActivity.class).setup();
        TestApp.waitFor("the refusal", () -> second.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second.get()).getResultCode());
    }

    @Test
    public void theAccountPageLoadsAndShowsBannerFeedAndInterstitial() {
        TestApp.login();
        GameNative.goUserAccountPage("");
        UserAccountActivity page = TestApp.startNext(UserAccountActivity.class);
        advance(1600);
        TestApp.waitFor("the banner and the feed ad", () -> shows(page, "横幅广告") && shows(page, "信息流广告"));
        TestApp.waitFor("the interstitial's load", () -> logs("TakuInterstitialAd", "onInterstitialAdLoaded") > 0);
        advance(23000);   // the interstitial cycle shows a loaded ad on its next run
        TestApp.waitFor("the interstitial", () -> logs("TakuInterstitialAd", "onInterstitialAdShow") > 0);
        assertEquals(1, reportedShows(Enums.AdType.BANNER.getCode()));
        assertTrue(reportedShows(Enums.AdType.FEED.getCode()) > 0);
        assertTrue(reportedShows(Enums.AdType.INTERSTITIAL.getCode()) > 0);
    }
}
