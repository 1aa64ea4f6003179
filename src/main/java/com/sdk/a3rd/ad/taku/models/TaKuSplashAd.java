/*
 * Gates splash-ad loading on a server ban check, loads an AnyThink ATSplashAd, shows it into a
 * stored activity and container, and reports outcomes to a SplashAdProxy. Control starts in
 * playTaKuSplashAd, which stores the activity, container, proxy and context that later callbacks
 * read. With no ad held, it goes through loadSplashAd, preloadAd and PreloadCallback to
 * doLoadSplashAd, and onAdLoaded then shows the ad. Show, click, close and download events are
 * saved through ApiServiceImpl. Setting _splashAd to null after dismiss, timeout or no-fill makes
 * the next play call start a fresh load.
 */
package com.sdk.a3rd.ad.taku.models;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.proxy.SplashAdProxy;
import com.sdk.a3rd.util.CommonUtil;

import java.util.HashMap;

public class TaKuSplashAd implements ATSplashExListener, ATAdSourceStatusListener {
    private ATSplashAd _splashAd = null;
    FrameLayout _layout;
    Activity _activity;
    SplashAdProxy _proxy;
    private Context _context;

    private static TaKuSplashAd _instance = null;

    /**
     * Creates the shared instance lazily on first call, so every caller shares the same stored
     * activity, container, proxy and held ad.
     */
    public static TaKuSplashAd Instance() {
        if (_instance == null) {
            _instance = new TaKuSplashAd();
        }
        return _instance;
    }

    public void doLoadSplashAd(Context context, String adUnitId) {
        _context = context;
        // Makes this object both the load/show listener and, below, the ad-source listener, and
        // replaces any ad held before.
        _splashAd = new ATSplashAd(context, adUnitId, this, 3000);

        // Passes the current user id to the ad SDK as a local extra on the request.
        HashMap<String, Object> map = new HashMap();
        map.put("user_id", ModulePlayer.getUserId());
        _splashAd.setLocalExtra(map);
        _splashAd.setAdSourceStatusListener(this);
        _splashAd.loadAd();
    }

    /**
     * Every show call uses the same fixed scenario id and custom ext strings.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1");
        builder.showCustomExt("splash_ad_show_custom_ext");
        return builder.build();
    }


    /**
     * Returns silently when Config.canShowAd() is false or the slot id is empty, so the proxy gets
     * neither a show nor a fail callback in that case.
     */
    public void loadSplashAd(Context context, String adSlotId) {
        if (!Config.canShowAd() || CommonUtil.isStringEmpty(adSlotId)) {
            return;
        }
        // The server's answer decides whether to load: PreloadCallback loads on a NONE ban status
        // and reports failure otherwise.
        ApiServiceImpl.getInstance().preloadAd(context, adSlotId, new PreloadCallback(context, adSlotId));
    }


    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.e("TaKuAdSdk", "KeKeSplashAd onAdClick");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, atAdInfo, Enums.AdActionType.CLICK.getCode());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        Log.e("TaKuAdSdk", "KeKeSplashAd onAdDismiss");
        if (null != _proxy) {
            _proxy.adSplashFinishCallFunc();
        }
        // Cleared after dismissal so the next playTaKuSplashAd loads a new ad instead of reusing a
        // shown one.
        _splashAd = null;
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, atAdInfo, Enums.AdActionType.CLOSE.getCode());
    }

    @Override
    public void onAdLoadTimeout() {
        Log.e("TaKuAdSdk", "KeKeSplashAd onAdLoadTimeout");
        if (null != _proxy) {
            _proxy.adSplashFailFunc();
        } else {
            Log.e("TaKuAdSdk", "_proxy is null");
        }
        // Cleared so that the next playTaKuSplashAd starts a new load.
        _splashAd = null;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.e("TaKuAdSdk", "KeKeSplashAd onAdLoaded");
        // Shows the ad as soon as loading finishes, into the activity and container from the last
        // playTaKuSplashAd call. An ad loaded after the timeout is not shown: the caller was told
        // it failed.
        if (isTimeout) {
            return;
        }
        _splashAd.show(_activity, _layout, null, getATShowConfig());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.e("TaKuAdSdk", "KeKeSplashAd atAdInfo");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, atAdInfo, Enums.AdActionType.SHOW.getCode());
        if (null != _proxy) {
            _proxy.adSplashOnShow();
        } else {
            Log.e("TaKuAdSdk", "_proxy is null");
        }
    }

    @Override
    public void onAdSourceAttempt(ATAdInfo atAdInfo) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onAdSourceAttempt");
    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {

        Log.e("TaKuAdSdk", "KeKeSplashAd atAdInfo");
    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onAdSourceBiddingFail");
    }

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onAdSourceBiddingFilled");
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onAdSourceLoadFail");
    }

    @Override
    public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onAdSourceLoadFilled");
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onDeeplinkCallback");
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

        Log.e("TaKuAdSdk", "KeKeSplashAd onDownloadConfirm");
        ApiServiceImpl.getInstance().saveUserAdInfo(context, atAdInfo, Enums.AdActionType.DOWNLOAD.getCode());
    }

    @Override
    public void onNoAdError(AdError adError) {
        // An empty fill reports failure to the proxy and drops the ad, so a later play call starts
        // again from the ban check.
        Log.e("TaKuAdSdk", "KeKeSplashAd onNoAdError code " + adError.getCode() + " onNoAdError desc" + adError.getDesc());
        if (null != _proxy) {
            _proxy.adSplashFailFunc();
        } else {
            Log.e("TaKuAdSdk", "_proxy is null");
        }
        // Cleared so the next playTaKuSplashAd starts a new load rather than checking an ad that
        // had no fill.
        _splashAd = null;
    }

    /**
     * Stores the display targets first, because the load callbacks read them later. With no ad
     * held (none yet, or the last one failed or timed out), it starts a load and the ad is shown
     * from onAdLoaded. With an ad held, it shows that ad if ready and otherwise reports failure.
     */
    public void playTaKuSplashAd(Context context, FrameLayout container, Activity activity, String unitid, SplashAdProxy proxy) {
        _activity = activity;
        _layout = container;
        _proxy = proxy;
        _context = context;
        if (null == _splashAd) {
            loadSplashAd(context, unitid);
        } else {
            if (_splashAd.isAdReady()) {
                _splashAd.show(_activity, _layout, null, getATShowConfig());
            } else {
                _proxy.adSplashFailFunc();
            }
        }
    }

    /**
     * Inner class, so it reads the outer _proxy when the response arrives, which is the proxy from
     * the most recent playTaKuSplashAd call.
     */
    class PreloadCallback implements HttpListener {
        final Context context;
        final String adSlotId;

        PreloadCallback(Context context, String adSlotId) {
            this.context = context;
            this.adSlotId = adSlotId;
        }

        @Override
        public void onFail(String msg) {
            Log.e("TaKuAdSdk", "KeKeSplashAd ad preloadAd" + msg);
            if (null != _proxy) {
                _proxy.adSplashFailFunc();
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The cast relies on preloadAd delivering a UserAdTypeStatusVO on success.
            UserAdTypeStatusVO vo = (UserAdTypeStatusVO) result;
            // Loads only when the ban status equals the NONE code. Any other status logs the
            // server message and reports the failure to the proxy.
            if (Enums.AdBanType.NONE.getCode().equals(vo.getBanStatus())) {
                doLoadSplashAd(context, adSlotId);
            } else {
                Log.e("TaKuAdSdk", "KeKeSplashAd ad  " + vo.getBanMessage());
                if (null != _proxy) {
                    _proxy.adSplashFailFunc();
                }
            }
        }
    }
}
