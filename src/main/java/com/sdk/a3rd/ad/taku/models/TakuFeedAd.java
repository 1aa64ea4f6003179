/*
 * Manages one shared AnyThink native feed ad: loading, showing into an ATNativeView, and reporting
 * show, click and close events through ApiServiceImpl. loadNativeAd gates on Config.canShowAd()
 * and, when a uid is set, on a server ban check before doLoadNativeAd sends the request. Load
 * results reach the _loadListener field through FeedNetworkListener. showNativeAd starts a load
 * and reports failure when the ad is not ready. A ready ad replaces the previous one, gets event
 * and dislike listeners, and is rendered into the view. The impression info stored by
 * FeedEventListener lets closeNativeAd report a close, and resetNativeAd clears listeners and
 * destroys the current ad.
 */
package com.sdk.a3rd.ad.taku.models;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.sdk.a3rd.ad.listener.AdFeedShowListener;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ScreenUtils;

import java.util.HashMap;

public class TakuFeedAd {
    ATNative atNative;
    ATNativeAdView mATNativeAdView;
    NativeAd mNativeAd;
    int adViewWidth;
    int adViewHeight;
    private AdFeedShowListener _showListener;
    private AdFeedShowListener _loadListener;
    private Context _context;
    private ATAdInfo _atAdInfo;

    private static TakuFeedAd _instance = null;

    /**
     * Creates the shared instance lazily; all callers share the same ATNative, listeners and
     * current ad.
     */
    public static TakuFeedAd Instance() {
        if (_instance == null) {
            _instance = new TakuFeedAd();
        }
        return _instance;
    }

    public void doLoadNativeAd(Context context, String unitid, AdFeedShowListener loadListener) {
        _context = context;
        _loadListener = loadListener;
        // Width is the full screen width in pixels; height is 130 dp converted to pixels for this
        // device.
        adViewWidth = ScreenUtils.getPhoneWidthPixels(context);
        adViewHeight = ScreenUtils.dp2px(context, 130.0F);
        // ATNative is built only once, so the unit id and listener from the first call stay for
        // every later request; later unitid arguments are not used here.
        if (atNative == null) {
            atNative = new ATNative(context, unitid, new FeedNetworkListener(loadListener));
        }
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", adViewWidth);
        localExtra.put("key_height", adViewHeight);
        localExtra.put("gdtad_height", -2);
        localExtra.put("user_id", ModulePlayer.getUserId());
        atNative.setLocalExtra(localExtra);
        atNative.makeAdRequest();
    }

    class FeedNetworkListener implements ATNativeNetworkListener {
        final AdFeedShowListener loadListener;

        FeedNetworkListener(AdFeedShowListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            LogUtils.info("onNativeAdLoadFail:" + adError.getFullErrorInfo());
            // Notifies the _loadListener field, not the captured loadListener, so the listener
            // passed to the latest doLoadNativeAd receives the result, and nothing does after
            // resetNativeAd clears it.
            if (null != _loadListener) {
                _loadListener.onLoadFail();
            }
        }

        @Override
        public void onNativeAdLoaded() {
            LogUtils.info("onNativeAdLoaded");
            // The captured loadListener is only logged; callbacks go to the field.
            LogUtils.info("_loadListener:" + loadListener);

            if (null != _loadListener) {
                _loadListener.onFeedLoadSuccess();
            }
        }
    }

    /**
     * Reports CLOSE only when an impression has stored _atAdInfo, and clears it so the same ad is
     * not reported as closed twice.
     */
    public void closeNativeAd(ATNativeView feedView) {
        feedView.removeAllViews();
        if (null != _atAdInfo) {
            ApiServiceImpl.getInstance().saveUserAdInfo(_context, _atAdInfo, Enums.AdActionType.CLOSE.getCode());
        }
        _atAdInfo = null;
    }

    class FeedDislikeListener extends ATNativeDislikeListener {

        final ATNativeView feedView;

        FeedDislikeListener(ATNativeView feedView) {
            this.feedView = feedView;
        }

        @Override
        public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo adInfo) {
            LogUtils.info("native ad onAdCloseButtonClick");
            // A close-button click clears the view that was passed in when the ad was shown.
            closeNativeAd(this.feedView);
        }
    }


    class FeedEventListener implements ATNativeEventListener {
        final Context context;

        FeedEventListener(Context context) {
            this.context = context;
        }

        @Override
        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            LogUtils.info("native ad onAdImpressed:\n" + atAdInfo.toString());
            // Stored so that a later closeNativeAd, from the dislike button or a replacing show,
            // can report the close of this ad.
            _atAdInfo = atAdInfo;
            ApiServiceImpl.getInstance().saveUserAdInfo(this.context, atAdInfo, Enums.AdActionType.SHOW.getCode());
            if (null != _showListener) {
                _showListener.onFeedShowSuccess(atAdInfo);
            }
        }

        @Override
        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            LogUtils.info("native ad onAdClicked:\n" + atAdInfo.toString());

            ApiServiceImpl.getInstance().saveUserAdInfo(this.context, atAdInfo, Enums.AdActionType.CLICK.getCode());
        }

        @Override
        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            LogUtils.info("native ad onAdVideoStart");
        }

        @Override
        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            LogUtils.info("native ad onAdVideoEnd");
        }

        @Override
        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
            LogUtils.info("native ad onAdVideoProgress:" + progress);

        }
    }


    class FeedPreloadCallback implements HttpListener {
        final Context context;
        final String adSlotId;

        final AdFeedShowListener loadListener;

        FeedPreloadCallback(Context context, String adSlotId, AdFeedShowListener loadListener) {
            this.context = context;
            this.adSlotId = adSlotId;
            this.loadListener = loadListener;
        }

        @Override
        public void onFail(String msg) {
            // On a failed check the load listener is not told; the failure is only logged.
            LogUtils.error("native ad preloadAd" + msg);
        }

        @Override
        public void onSuccess(Object result) {
            UserAdTypeStatusVO vo = (UserAdTypeStatusVO) result;
            // Loads only when the ban status equals the NONE code; any other status logs the
            // server message and loads nothing.
            if (Enums.AdBanType.NONE.getCode().equals(vo.getBanStatus())) {
                doLoadNativeAd(context, adSlotId, loadListener);
            } else {
                LogUtils.error("native ad  " + vo.getBanMessage());
            }

        }
    }


    public void loadNativeAd(Context context, String adSlotId, AdFeedShowListener loadListener) {
        LogUtils.info("getTaKuFeedId:" + adSlotId);
        LogUtils.info("getTaKuFeed context:" + context);
        if (!Config.canShowAd() || CommonUtil.isStringEmpty(adSlotId)) {
            return;
        }
        // With no uid, the server ban check is skipped and the request goes out directly.
        if (CommonUtil.isStringEmpty(ModulePlayer.getUid())) {
            doLoadNativeAd(context, adSlotId, loadListener);
        } else {
            ApiServiceImpl.getInstance().preloadAd(context, adSlotId, new FeedPreloadCallback(context, adSlotId, loadListener));
        }
    }

    /**
     * Leaves atNative in place, so later shows reuse the same request object; with _loadListener
     * cleared, load results go unheard until the next doLoadNativeAd.
     */
    public void resetNativeAd(ATNativeView feedView) {
        if (null != feedView) {
            feedView.removeAllViews();
        }
        _atAdInfo = null;
        _context = null;
        _loadListener = null;
        _showListener = null;
        if (null != mNativeAd) {
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * When the ad is not built or not ready, this reports failure right away and starts a load;
     * the caller must call it again after the load succeeds. The load uses the stored
     * _loadListener, which is null after resetNativeAd.
     */
    public void showNativeAd(Context context, ATNativeView feedView, String unitid, AdFeedShowListener showListener) {
        LogUtils.error("showNativeAd 开始");
        _context = context;
        _showListener = showListener;
        if (atNative == null) {
            LogUtils.error("atNative==null 走加载逻辑");
            loadNativeAd(context, unitid, this._loadListener);
            if (null != _showListener) {
                _showListener.onFeedShowFail("atNative is null");
            }
            return;
        }
        // The unit id passed in is used as the scenario id for this entry.
        atNative.entryAdScenario(unitid);
        if (!atNative.checkAdStatus().isReady()) {
            LogUtils.error("checkAdStatus==null 走加载逻辑" + atNative.checkAdStatus().isReady());
            if (null != _showListener) {
                _showListener.onFeedShowFail("checkAdStatus is not ready");
            }
            loadNativeAd(context, unitid, this._loadListener);
            return;
        }

        mATNativeAdView = feedView;
        NativeAd nativeAd = atNative.getNativeAd();
        // A null ad returns without calling the show listener, so the caller hears neither success
        // nor failure.
        if (nativeAd == null) {
            return;
        }
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        // Clears the view and reports CLOSE for a previously impressed ad before the new ad is put
        // in its place.
        closeNativeAd(feedView);
        mNativeAd = nativeAd;
        mNativeAd.setNativeEventListener(new FeedEventListener(context));
        mNativeAd.setDislikeCallbackListener(new FeedDislikeListener(feedView));
        ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareInfo();
        // The ad is rendered into the container first, then prepared with an empty
        // ATNativePrepareInfo; onAdImpressed later reports SHOW.
        mNativeAd.renderAdContainer(mATNativeAdView, null);
        mNativeAd.prepare(mATNativeAdView, nativePrepareInfo);
    }

}
