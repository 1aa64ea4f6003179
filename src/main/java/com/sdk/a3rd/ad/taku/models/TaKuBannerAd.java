/*
 * Loads an AnyThink banner into a caller-supplied FrameLayout, sized to the screen width, and
 * reports its show, click, close and download events to the backend through ApiServiceImpl.
 * playBannerAd is the entry point. For a user with a uid, it first asks the server for that user's
 * ban status, and BannerPreloadListener calls doPlayBannerAd only if no ban applies. Users without
 * a uid go straight to doPlayBannerAd. One shared instance holds the current view, listener,
 * context and last shown ad info, so each new banner replaces the previous one's state. The last
 * shown ad info links onBannerShow to closeBannerAd and onBannerAutoRefreshed, which report its
 * CLOSE.
 */
package com.sdk.a3rd.ad.taku.models;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.sdk.a3rd.ad.listener.AdBannerShowListener;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.ScreenUtils;

import java.util.HashMap;

public class TaKuBannerAd implements ATBannerExListener, ATAdSourceStatusListener {
    /**
     * Lazily created by Instance() on first call; every banner request goes through this one
     * object.
     */
    private static TaKuBannerAd _instance;
    private Context _context;
    private ATBannerView _bannerView;
    private AdBannerShowListener _listener;
    /**
     * Ad info of the banner now on screen, set by onBannerShow and onBannerAutoRefreshed and
     * cleared once its CLOSE is reported; null means there is nothing to report as closed.
     */
    private ATAdInfo _atAdInfo;

    public static TaKuBannerAd Instance() {
        if (_instance == null) {
            _instance = new TaKuBannerAd();
        }
        return _instance;
    }

    /**
     * 播放横幅广告：可展示广告时，已登录用户先查询广告封禁状态，再执行播放
     */
    public void playBannerAd(Context context, FrameLayout frameLayout, String placementId, AdBannerShowListener adBannerShowListener) {
        // Returns without calling the listener when ads are disabled or the placement id is empty,
        // so the caller gets no failure callback in these cases.
        if (!Config.canShowAd() || CommonUtil.isStringEmpty(placementId)) {
            return;
        }
        // An empty uid skips the server ban check; otherwise playback waits for the preloadAd
        // answer and happens in BannerPreloadListener.onSuccess.
        if (CommonUtil.isStringEmpty(ModulePlayer.getUid())) {
            doPlayBannerAd(context, frameLayout, placementId, adBannerShowListener);
        } else {
            ApiServiceImpl.getInstance().preloadAd(context, placementId, new BannerPreloadListener(context, frameLayout, placementId, adBannerShowListener));
        }
    }


    /**
     * 关闭广告
     */
    public void closeBannerAd(FrameLayout frameLayout) {
        // Removes every child of the frame, not just the banner, then reports CLOSE for the ad
        // last shown, if any, and clears it so the same ad is not reported again here.
        frameLayout.removeAllViews();
        if (_atAdInfo!=null) {
            ApiServiceImpl.getInstance().saveUserAdInfo(_context, _atAdInfo, Enums.AdActionType.CLOSE.getCode());
        }
        _atAdInfo=null;

    }

    /**
     * 执行播放横幅广告的操作
     */
    public void doPlayBannerAd(Context context, FrameLayout frameLayout, String placementId, AdBannerShowListener adBannerShowListener) {
        // Context and listener are overwritten here, so later callbacks from an earlier banner
        // report with this context and notify this listener.
        this._context = context;
        this._listener = adBannerShowListener;
        //创建横幅广告对象
        _bannerView = new ATBannerView(context);
        _bannerView.setPlacementId(placementId);
        //设置广告尺寸和用户参数
        int width = ScreenUtils.getPhoneWidthPixels(context);
        // Height keeps a 6.4:1 ratio to the screen width, truncated to int; e.g. a 1080 px wide
        // screen gives 1080 / 6.4 = 168.75, so 168 px.
        int height = (int) (width / 6.4f);
        HashMap<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        localMap.put("user_id", ModulePlayer.getUserId());
        _bannerView.setLocalExtra(localMap);
        _bannerView.setVisibility(View.VISIBLE);
        //设置广告监听事件
        _bannerView.setBannerAdListener(this);
        _bannerView.setAdSourceStatusListener(this);
        //显示横幅广告
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        _bannerView.setLayoutParams(layoutParams);
        //移除旧的横幅广告
        closeBannerAd(frameLayout);
        // closeBannerAd just above empties the frame and reports the old banner's CLOSE, so it
        // must run before this addView, or the new banner would be removed as well.
        frameLayout.addView(_bannerView);
        // Loading starts only after the view is attached and both listeners are set, so load, show
        // and failure callbacks all reach this object.
        _bannerView.loadAd();
    }

    @Override
    public void onBannerLoaded() {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerLoaded");
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerFailed code " + adError.getCode() + " onNoAdError desc" + adError.getDesc());
        if (_listener != null) {
            _listener.bannerShowFailCallFunc();
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerClicked");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.CLICK.getCode());
    }

    /**
     * 展示广告
     */
    @Override
    public void onBannerShow(ATAdInfo entity) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerShow");
        // Remembered so that closeBannerAd or an auto refresh can later report this ad's CLOSE.
        _atAdInfo = entity;
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.SHOW.getCode());
        if (_listener != null) {
            _listener.onShow(entity);
        }
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Detaches the banner from whatever parent holds it; the getParent check skips this when
        // the view was already removed, e.g. by closeBannerAd.
        if (_bannerView != null && _bannerView.getParent() != null) {
            ((ViewGroup) _bannerView.getParent()).removeView(_bannerView);
        }
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerClose");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.CLOSE.getCode());
        // Cleared so that closeBannerAd does not report this ad's CLOSE a second time.
        _atAdInfo = null;
        if (_listener != null) {
            _listener.onClose();
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerAutoRefreshed");
        // An auto refresh swaps the ad inside the same view: the old ad is reported as CLOSE and
        // the new one as SHOW, with _atAdInfo moved to the new ad in between so a later close
        // reports the right one.
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, _atAdInfo, Enums.AdActionType.CLOSE.getCode());
        _atAdInfo=adInfo;
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.SHOW.getCode());
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onBannerAutoRefreshFail");
    }

    @Override
    public void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onDeeplinkCallback");

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onDownloadConfirm");
        // Reports with the context stored by the last doPlayBannerAd call, not the context passed
        // in by this callback.
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.DOWNLOAD.getCode());
    }

    @Override
    public void onAdSourceLoadFilled(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceLoadFilled");
    }


    @Override
    public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceBiddingFilled");

    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceBiddingFail");
    }

    @Override
    public void onAdSourceAttempt(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceAttempt");
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceLoadFail");

    }


    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeBannerAd onAdSourceBiddingAttempt");
    }

    /**
     * Ban-check callback that carries the original arguments, so playback can continue once the
     * server answers. If the check fails or bans, nothing is shown and the listener is told.
     */
    class BannerPreloadListener implements HttpListener {
        /**
         * Holds playBannerAd's arguments so onSuccess can pass them unchanged to doPlayBannerAd.
         */
        final Context context;
        final FrameLayout frameLayout;
        final String placementId;
        final AdBannerShowListener listener;

        BannerPreloadListener(Context context, FrameLayout frameLayout, String placementId, AdBannerShowListener adBannerShowListener) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.placementId = placementId;
            this.listener = adBannerShowListener;
        }


        @Override
        public void onFail(String msg) {
            // A failed ban check counts as a failed show: nothing is loaded and the listener is
            // told.
            Log.e("TaKuAdSdk", "KeKeBannerAd preloadAd" + msg);
            if (listener != null) {
                listener.bannerShowFailCallFunc();
            }
        }

        @Override
        public void onSuccess(Object entity) {
            UserAdTypeStatusVO data = (UserAdTypeStatusVO) entity;
            // Only the NONE ban status allows playback. Any other status logs the ban message
            // and tells the listener.
            if (Enums.AdBanType.NONE.getCode().equals(data.getBanStatus())) {
                doPlayBannerAd(context, frameLayout, placementId, listener);
            } else {
                Log.e("TaKuAdSdk", "KeKeBannerAd " + data.getBanMessage());
                if (listener != null) {
                    listener.bannerShowFailCallFunc();
                }


            }
        }
    }
}
