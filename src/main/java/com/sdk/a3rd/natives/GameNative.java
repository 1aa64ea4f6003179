/*
 * Native side of the bridge between the game's script layer and Android: static entry points show
 * toasts, pages, dialogs and ads, and results go back to script by function name through
 * callBackToJS. Every method works through the static _activity, so setActivity must run first or
 * the calls throw NullPointerException. A reward video runs in stages: playRewardVideo checks the
 * playing flag and the ad config, shows a shared loading dialog on the UI thread and starts
 * TaKuSdk, then RewardVideoListener hides the dialog and reports "true" or "false" under
 * android_load_reward_video_ad_func.
 */
package com.sdk.a3rd.natives;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.sdk.a3rd.activity.WebViewActivity;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.ad.taku.manager.InterstitialAdManager;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.dialog.DialogListener;
import com.sdk.a3rd.dialog.LoadingDialog;
import com.sdk.a3rd.dialog.OpenResultDialog;
import com.sdk.a3rd.proxy.RewardVideoAdProxy;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;

public class GameNative {
  /**
   * Host activity used for every dialog, toast, intent and UI-thread post below; each setActivity
   * call replaces it.
   */
  private static AppActivity _activity;

  /**
   * Shared between ShowLoadingRunnable, which creates it, and the listener's hide calls, which
   * expect it to exist already.
   */
  private static LoadingDialog loadingDialog;

  public static void setActivity(AppActivity activity) {
    _activity = activity;
  }

  /**
   * Wraps the call in CallScriptRunnable and posts it with runOnUiThread, so the send happens on
   * the UI thread whichever thread reports the result.
   */
  public static void callBackToJS(String funcName, String argument) {
    _activity.runOnUiThread(new CallScriptRunnable(funcName,argument));
  }

  /**
   * 展示广告,奖励信息弹窗显示
   */
  public static void showRewardDialog() {
    // Coin amount stored for the last ad; an empty value means there is nothing to show, so no
    // dialog is built.
    String lastAdCoin = PreferenceService.getInstance().getLastAdCoin();
    if (CommonUtil.isStringEmpty(lastAdCoin)) {
      return;
    }
    OpenResultDialog dialog = new OpenResultDialog(_activity);
    dialog.showDialog(lastAdCoin,new OpenResultDialogListener());

  }

  public static void goUserAccountPage(String argument) {
    Log.e("GameNative", "goUserAccountPage");
    _activity.goUserAccountPage();
  }

  /**
   * Empty messages are dropped before any toast is created.
   */
  public static void showGameMsg(String msg){
    if (CommonUtil.isStringEmpty(msg)) {
      return;
    }
    ToastUtil.toast(_activity,msg,5);
  }
  /**
   * Opens WebViewActivity with a fixed title and page address passed as the webTitle and httpUrl
   * extras.
   */
  public static void showAgreementPage(String url){
    Intent intent = new Intent(_activity, WebViewActivity.class);
    intent.putExtra("webTitle","隐私政策");
    intent.putExtra("httpUrl","https://oss.publisher.example/system/privacy-policy.html\n");
    _activity.startActivity(intent);
  }

  public static void playInterstitialAd(String slotType){
    InterstitialAdManager.getInstance().showInterstitailAdOnce(_activity,_activity,1);
  }


  public static void playRewardVideo(String slotType){

    Log.e("GameNative","playRewardVideo : ");

    // A second request while a video is playing is refused at once with "false", so script is not
    // left waiting.
    if (TaKuSdk.isRewardVideoPlaying) { // 有广告正在播放
      callBackToJS("android_load_reward_video_ad_func","false");
      return;
    }
    // Looks up the reward-video config; without one the user gets a toast and script gets "false"
    // before any loading dialog appears.
    AppAdMultiConfigVO multiConfigVO = MultiAdConfig.getAdConfigByType(Enums.AdType.REWARD_VIDEO.getCode(), 1);
    if (multiConfigVO == null) {
      ToastUtil.toast(_activity,"激励视频广告未配置",3);
      callBackToJS("android_load_reward_video_ad_func","false");
      return;
    }
    // The loading dialog is queued on the UI thread before the ad request starts, so hide
    // runnables the listener posts later run after it has been created.
    _activity.runOnUiThread(new ShowLoadingRunnable());

    TaKuSdk.playRewardAd(_activity,multiConfigVO,new RewardVideoListener());

  }

  /**
   * Turns the ad SDK's callbacks into loading-dialog changes and a true or false result for
   * script; only closing the video reports "true".
   */
  static class RewardVideoListener implements RewardVideoAdProxy{
    @Override
    public void rewardVideoPlaySuccessFunc(boolean isReward, AdInfoVO adInfoVO) {
    }

    @Override
    public void rewardVideoPlayFailFunc() {
      _activity.runOnUiThread(new HideLoadingOnPlayFailRunnable());
      callBackToJS("android_load_reward_video_ad_func","false");
    }

    @Override
    public void rewardVideoCloseFunc() {
      // After the close, script gets "true" and an interstitial is scheduled on the main looper
      // 1000 ms later.
      loadingDialog.hideLoading();
      callBackToJS("android_load_reward_video_ad_func","true");
      new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRunnable(), 1000);
    }

    @Override
    public void rewardVideoSkipCallFunc() {
      callBackToJS("android_load_reward_video_ad_func","false");
    }

    @Override
    public void rewardVideoLoadFailCallFunc() {
      // A load failure hides the loading dialog, tells the user with a toast and reports "false"
      // to script.
      _activity.runOnUiThread(new HideLoadingOnLoadFailRunnable());
      ToastUtil.toast(_activity, "广告加载失败", 2);
      callBackToJS("android_load_reward_video_ad_func","false");
    }

    @Override
    public void rewardVideoLoadSuccessCallFunc() {
      // A successful load only removes the loading dialog; the result to script waits for close,
      // skip or failure.
      _activity.runOnUiThread(new HideLoadingOnLoadSuccessRunnable());
    }

    class HideLoadingOnPlayFailRunnable implements Runnable{

      @Override
      public void run() {
        loadingDialog.hideLoading();
      }
    }
    class HideLoadingOnLoadSuccessRunnable implements Runnable{

      @Override
      public void run() {
        loadingDialog.hideLoading();
      }
    }
    class HideLoadingOnLoadFailRunnable implements Runnable {

      @Override
      public void run() {
        loadingDialog.hideLoading();
      }
    }

    class ShowInterstitialRunnable implements Runnable{
      @Override
      public void run() {
        InterstitialAdManager.getInstance().showInterstitailAdOnce(_activity,_activity,1);
      }
    }
  }

  /**
   * Carries the function name and payload to the UI thread; an exception from
   * JsbBridge.sendToScript is logged instead of propagating, so a failed send does not crash the
   * UI thread.
   */
  static class CallScriptRunnable implements Runnable {
    final String funcName;
    final String payload;

    CallScriptRunnable(String funcName, String payload) {
      this.funcName = funcName;
      this.payload = payload;
    }

    @Override
    public void run() {
      try {
        JsbBridge.sendToScript(funcName, payload);
      } catch (Exception e) {
        Log.e("GameNative", e.getMessage(), e);
      }
    }
  }


  /**
   * Each run creates a new LoadingDialog and replaces the shared reference, so later hides act on
   * the most recent dialog.
   */
  static class ShowLoadingRunnable implements Runnable {
    @Override
    public void run() {
        loadingDialog = new LoadingDialog(_activity,"正在加载广告");
        loadingDialog.showLoading();
    }
  }


  static class OpenResultDialogListener implements DialogListener{
    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
    }
  }
}
