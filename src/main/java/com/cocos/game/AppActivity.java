/*
 * Runs the game's startup as a chain of callbacks. Privacy consent starts the login-settings
 * request, and its result, success or failure, starts the ad and WeChat SDKs and the ad-config
 * request. The ad-config result then starts the ads and the login. Each step begins only from the
 * previous listener, so the SDKs are initialised before any ad loads and the ad config is in place
 * before startAds reads it. Login leads to the user info, then to the optional ID check and the
 * version check. The splash ad plays in a full-screen container laid over the game's view.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;
import com.sdk.a3rd.activity.UserAccountActivity;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.AppVersionVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.dialog.DialogListener;
import com.sdk.a3rd.dialog.IdIdentifyDialog;
import com.sdk.a3rd.dialog.VersionUpdateDialog;
import com.sdk.a3rd.natives.GameNative;
import com.sdk.a3rd.privacy.Privacy;
import com.sdk.a3rd.privacy.PrivacyCallback;
import com.sdk.a3rd.proxy.SplashAdProxy;
import com.sdk.a3rd.proxy.WeChatLoginProxy;
import com.sdk.a3rd.sdk.WeChatSdk;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.PreferenceService;

import java.util.List;

/**
 * The game's activity. After privacy consent it loads the login settings, starts the ad and WeChat
 * SDKs, loads the ad config, then shows the splash ad and logs in.
 */
public class AppActivity extends CocosActivity {

    private FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameNative.setActivity(this);
        // addContentView lays the container over the existing game content at full size. The
        // splash ad is drawn into it, and the container is emptied when the ad ends or fails.
        splashContainer = new FrameLayout(this);
        addContentView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Startup goes on only from StartCallback.onAgree, so without agreement none of the
        // requests or SDKs below start.
        new Privacy(this).check(new StartCallback());
    }

    public void goUserAccountPage() {
        startActivity(new Intent(this, UserAccountActivity.class));
    }

    /**
     * Uses the stored token when it is still valid, otherwise logs in through WeChat first.
     */
    private void login() {
        // Only emptiness is checked. With no token, WeChat login runs first and userLogin follows
        // from WeChatLoginListener. A stored token goes straight to getUserInfo, even if it has
        // expired, and that call's failure is only logged.
        if (CommonUtil.isStringEmpty(PreferenceService.getInstance().getUserToken())) {
            WeChatSdk.getInstance().loginWeChat(new WeChatLoginListener());
        } else {
            ApiServiceImpl.getInstance().getUserInfo(this, new UserInfoListener());
        }
    }

    /**
     * Shows the splash ad and loads the reward video for the game's first play.
     */
    private void startAds() {
        // The reward video is loaded even when no splash config exists, because the null check
        // below guards only the splash ad.
        TaKuSdk.getRewardVideoAd().loadRewardVideo(this, MultiAdConfig.getAdConfigIdByType(Enums.AdType.REWARD_VIDEO.getCode(), 1));
        AppAdMultiConfigVO splashConfig = MultiAdConfig.getAdConfigByType(Enums.AdType.SPLASH.getCode(), 1);
        // Without a splash config the container stays empty and the game shows through it.
        if (splashConfig == null) {
            return;
        }
        TaKuSdk.getSplashAd().playTaKuSplashAd(this, splashContainer, this, splashConfig.getAdId(), new SplashListener());
    }

    class StartCallback implements PrivacyCallback {
        @Override
        public void onAgree() {
            // The response only decides timing: success and failure both lead to startSdks.
            ApiServiceImpl.getInstance().getLoginAdCheckData(AppActivity.this, new LoginAdCheckListener());
        }
    }

    /**
     * On failure the SDKs start with the ids they already hold.
     */
    class LoginAdCheckListener implements HttpListener {
        @Override
        public <T> void onSuccess(T data) {
            startSdks();
        }

        @Override
        public void onFail(String errorMsg) {
            Log.e("AppActivity", "getLoginAdCheckData: " + errorMsg);
            startSdks();
        }

        /**
         * TaKuSdk.init and initWeChat run before getAdMultiConfig, so both SDKs are ready by the
         * time AdMultiConfigListener starts the ads and the login.
         */
        private void startSdks() {
            TaKuSdk.init();
            WeChatSdk.getInstance().initWeChat(AppActivity.this);
            ApiServiceImpl.getInstance().getAdMultiConfig(AppActivity.this, new AdMultiConfigListener());
        }
    }

    /**
     * On failure the config saved by the last successful call is used.
     */
    class AdMultiConfigListener implements HttpListener {
        @Override
        public <T> void onSuccess(T data) {
            List<AppAdMultiConfigVO> adMultiConfig = (List<AppAdMultiConfigVO>) data;
            // The list is saved before it is initialised, so the stored copy matches what is in
            // use, and a later failed request falls back to that copy.
            PreferenceService.getInstance().saveAdMultiConfig(adMultiConfig);
            PreferenceService.getInstance().initAdMultiConfig(adMultiConfig);
            // startAds runs before login, so ads do not wait for the login requests.
            startAds();
            login();
        }

        @Override
        public void onFail(String errorMsg) {
            PreferenceService.getInstance().initAdMultiConfig(null);
            startAds();
            login();
        }
    }

    class WeChatLoginListener implements WeChatLoginProxy {
        @Override
        public void weChatLoginSuccess(String code) {
            ApiServiceImpl.getInstance().userLogin(AppActivity.this, new UserLoginListener());
        }

        @Override
        public void weChatLoginFail(String error) {
            // A failed WeChat login ends the chain here: nothing retries and no user info is
            // fetched.
            Log.e("AppActivity", "weChatLoginFail: " + error);
        }
    }

    class UserLoginListener implements HttpListener {
        @Override
        public <T> void onSuccess(T data) {
            // Once logged in, the same UserInfoListener used by the stored-token path takes over.
            ApiServiceImpl.getInstance().getUserInfo(AppActivity.this, new UserInfoListener());
        }

        @Override
        public void onFail(String errorMsg) {
            Log.e("AppActivity", "userLogin: " + errorMsg);
        }
    }

    class UserInfoListener implements HttpListener {
        @Override
        public <T> void onSuccess(T data) {
            // The ID dialog is not awaited, so the version check starts at once, and
            // IdIdentifyListener does nothing on either button.
            if (Config.isNeedAuthVersion()) {
                new IdIdentifyDialog(AppActivity.this, new IdIdentifyListener()).show();
            }
            ApiServiceImpl.getInstance().getAppVersion(AppActivity.this, new AppVersionListener());
        }

        @Override
        public void onFail(String errorMsg) {
            Log.e("AppActivity", "getUserInfo: " + errorMsg);
        }
    }

    class IdIdentifyListener implements DialogListener {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

    class AppVersionListener implements HttpListener {
        @Override
        public <T> void onSuccess(T data) {
            AppVersionVO appVersion = (AppVersionVO) data;
            // Compares the server's numeric versionCode with the installed one. For example,
            // server 12 against installed 11 shows the dialog, while 11 or lower shows nothing.
            if (appVersion.getVersionCode() > CommonUtil.getAppVersionCode(AppActivity.this)) {
                new VersionUpdateDialog(AppActivity.this, appVersion).show();
            }
        }

        @Override
        public void onFail(String errorMsg) {
            Log.e("AppActivity", "getAppVersion: " + errorMsg);
        }
    }

    /**
     * The container is emptied when the splash ad ends or fails, uncovering the game.
     */
    class SplashListener implements SplashAdProxy {
        /**
         * Showing and success need no action; the ad's views are removed only on failure or
         * finish.
         */
        @Override
        public void adSplashOnShow() {
        }

        @Override
        public void adSplashSuccessCallFunc(View viewLayout) {
        }

        @Override
        public void adSplashFailFunc() {
            splashContainer.removeAllViews();
        }

        @Override
        public void adSplashFinishCallFunc() {
            splashContainer.removeAllViews();
        }
    }
}
