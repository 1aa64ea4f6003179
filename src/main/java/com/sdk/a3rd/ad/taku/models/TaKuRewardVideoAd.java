/*
 * Loads and shows AnyThink rewarded videos, gated by a server-side ban check, and reports play,
 * click, close, reward and download events to the backend through ApiServiceImpl. loadRewardVideo
 * asks the server for the user's ban status, and RewardVideoPreloadListener then either calls
 * doLoadRewardVideo or stores a ban message in loadErrorMsg. playRewardVideo shows the held ad.
 * When no ad is held, it reports failure, starts a new load and toasts the stored message. One
 * shared instance keeps the current ad, proxy, activity and context; failures and closes set
 * _rewardVideoAd to null so the next play triggers a fresh load.
 */
package com.sdk.a3rd.ad.taku.models;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.proxy.RewardVideoAdProxy;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class TaKuRewardVideoAd implements ATRewardVideoExListener, ATAdSourceStatusListener {
    /**
     * Lazily created on first Instance() call; the held ad and proxy live on this one object.
     */
    private static TaKuRewardVideoAd _instance;
    private Activity _activity;
    private RewardVideoAdProxy _proxy;
    private Context _context;
    /**
     * Matches an optional minus sign followed by one or more digits, e.g. "-120" or "35", with no
     * decimal point.
     */
    public static final String CURRENCY_FEN_REGEX = "\\-?[0-9]+";
    /**
     * Non-null from doLoadRewardVideo until a load failure, play failure, reward failure or close
     * clears it; playRewardVideo uses this to choose between showing and reloading.
     */
    private ATRewardVideoAd _rewardVideoAd;
    /**
     * Ban message from the most recent ban check that refused loading, prefixed for display;
     * cleared when a later check allows loading.
     */
    private String loadErrorMsg;

    public TaKuRewardVideoAd() {
        this._activity = null;
        this.loadErrorMsg = null;
    }

    public static TaKuRewardVideoAd Instance() {
        if (_instance == null) {
            _instance = new TaKuRewardVideoAd();
        }
        return _instance;
    }

    public void loadRewardVideo(Context context, String placementId) {
        // Both guards return silently, with no proxy callback and no change to loadErrorMsg.
        if (!Config.canShowAd()) {
            return;
        }
        if (CommonUtil.isStringEmpty(placementId)) {
            return;
        }
        // Unlike the banner, the ban check runs for every user, with or without a uid; loading
        // happens only in RewardVideoPreloadListener.onSuccess.
        ApiServiceImpl.getInstance().preloadAd(context, placementId, new RewardVideoPreloadListener(context, placementId));
    }


    /**
     * 播放激励视频：已加载则展示，否则通知播放失败并重新加载，有封禁信息时提示用户
     */
    public void playRewardVideo(Context context, Activity activity, String placementId, RewardVideoAdProxy rewardVideoAdProxy) {
        this._proxy = rewardVideoAdProxy;
        this._activity = activity;
        this._context = context;
        // With no ad held, the caller is told of failure at once rather than waiting, and a new
        // load is started for the next attempt.
        if (_rewardVideoAd == null) {
            rewardVideoAdProxy.rewardVideoPlayFailFunc();
            loadRewardVideo(context, placementId);
            // The toast shows whatever message the last finished ban check left, which may come
            // from a check earlier than the load requested just above.
            if (this.loadErrorMsg != null) {
                ToastUtil.toast(activity, this.loadErrorMsg, 5);
            }
        } else {
            // Showing uses the activity given now, and the proxy set above receives the reward,
            // failure and close callbacks of this showing.
            _rewardVideoAd.show(activity);
        }
    }

    public void doLoadRewardVideo(Context context, String placementId) {
        // Clearing the proxy keeps this load's callbacks from reaching a proxy of an earlier play;
        // only a later playRewardVideo sets one again.
        this._proxy = null;
        this._context = context;
        HashMap<String, Object> localParams = new HashMap<>();
        localParams.put("user_id", ModulePlayer.getUserId());

        _rewardVideoAd = new ATRewardVideoAd(context, placementId);
        _rewardVideoAd.setAdListener(this);
        _rewardVideoAd.setAdSourceStatusListener(this);
        _rewardVideoAd.setLocalExtra(localParams);
        _rewardVideoAd.load();

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdLoaded");
        if (_proxy != null) {
            _proxy.rewardVideoLoadSuccessCallFunc();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdFailed code " + adError.getCode() + " onNoAdError desc" + adError.getDesc());
        if (_proxy != null) {
            _proxy.rewardVideoPlayFailFunc();
        }
        // Dropping the ad makes the next playRewardVideo report failure and reload instead of
        // trying to show it.
        this._rewardVideoAd = null;
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdPlayStart");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.SHOW.getCode());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdPlayFailed");
        if (_proxy != null) {
            _proxy.rewardVideoPlayFailFunc();
        }
        this._rewardVideoAd = null;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdClosed");
        if (_proxy != null) {
            _proxy.rewardVideoCloseFunc();
        }
        // The proxy is told first, then CLOSE is reported and the ad dropped, so the next play
        // loads a fresh one.
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.CLOSE.getCode());
        this._rewardVideoAd = null;
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdPlayClicked");
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.CLICK.getCode());
    }

    /*
     * 奖励回调：整理广告信息并通知发放奖励
     */
    @Override
    public void onReward(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onReward");

        // Maps the ad format string to the backend's ad type code; a format other than these five
        // keeps -1.
        int adType = -1;
        if (adInfo.getFormat().equals("Native")) {
            adType = Enums.AdType.FEED.getCode();
        } else if (adInfo.getFormat().equals("RewardedVideo")) {
            adType = Enums.AdType.REWARD_VIDEO.getCode();
        } else if (adInfo.getFormat().equals("Banner")) {
            adType = Enums.AdType.BANNER.getCode();
        } else if (adInfo.getFormat().equals("Interstitial")) {
            adType = Enums.AdType.INTERSTITIAL.getCode();
        } else if (adInfo.getFormat().equals("Splash")) {
            adType = Enums.AdType.SPLASH.getCode();
        }
        AdInfoVO params = new AdInfoVO();
        params.setPlatformType(Enums.AdPlatformType.TAKU.toString());
        params.setPlacementId(adInfo.getPlacementId());
        params.setAdType(adType);
        params.setNetworkId(adInfo.getNetworkFirmId());
        params.setNetworkAdType(adInfo.getAdSourceAdType());
        params.setNetworkName(adInfo.getNetworkName());
        params.setUserId(ModulePlayer.getUserId());
        params.setLoadId(adInfo.getShowId());
        params.setEcpm(BigDecimal.valueOf(adInfo.getEcpm()));
        params.setCurrency(adInfo.getCurrency());
        params.setBidType(adInfo.getBidType());
        params.setNetworkPlacementId(adInfo.getNetworkPlacementId());

        // Without a proxy the reward info is built but not delivered; the CLOSE report below runs
        // either way.
        if (_proxy != null) {
            Log.e("TaKuAdSdk", adInfo.toString());
            _proxy.rewardVideoPlaySuccessFunc(true, params);
        }
        ApiServiceImpl.getInstance().saveUserAdInfo(_context, adInfo, Enums.AdActionType.CLOSE.getCode());
    }

    @Override
    public void onRewardFailed(ATAdInfo entity) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardFailed:");
        if (_proxy != null) {
            _proxy.rewardVideoPlayFailFunc();
        }
        this._rewardVideoAd = null;
    }

    @Override
    public void onAgainReward(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAgainReward");
    }

    @Override
    public void onAgainRewardFailed(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdAgainPlayStart");
    }

    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdAgainPlayEnd");
    }

    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdAgainPlayFailed:" + adError.getFullErrorInfo());
        if (_proxy != null) {
            _proxy.rewardVideoPlayFailFunc();
        }
        this._rewardVideoAd = null;

    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onRewardedVideoAdAgainPlayClicked");
    }


    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onDeeplinkCallback");

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onDownloadConfirm");
        // Unlike the other reports in this class, this one uses the context passed in by the
        // callback.
        ApiServiceImpl.getInstance().saveUserAdInfo(context, adInfo, Enums.AdActionType.DOWNLOAD.getCode());
    }

    @Override
    public void onAdSourceAttempt(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceAttempt");
    }


    @Override
    public void onAdSourceLoadFilled(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceLoadFilled");
    }


    @Override
    public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceBiddingFilled");
    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceBiddingFail:" + adError.getFullErrorInfo());

    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceBiddingAttempt");
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
        Log.e("TaKuAdSdk", "KeKeRewardAd onAdSourceLoadFail:" + adError.getFullErrorInfo());

    }


    class RewardVideoPreloadListener implements HttpListener {
        final Context context;
        final String placementId;

        RewardVideoPreloadListener(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
        }


        @Override
        public void onFail(String msg) {
            // A failed ban check only logs; loadErrorMsg and any held ad stay as they were.
            LogUtils.error("TaKuAdSdk", "KeKeRewardAd ad preloadAd" + msg);
        }

        @Override
        public void onSuccess(Object entity) {
            UserAdTypeStatusVO data = (UserAdTypeStatusVO) entity;
            // Only the NONE status allows loading, and it also clears the old ban message; any
            // other status stores the message for the next playRewardVideo toast.
            if (Enums.AdBanType.NONE.getCode().equals(data.getBanStatus())) {
                doLoadRewardVideo(context, placementId);
                loadErrorMsg = null;
            } else {
                loadErrorMsg = "激励视频：" + data.getBanMessage();
                LogUtils.error("TaKuAdSdk", "KeKeRewardAd ad  " + data.getBanMessage());
            }
        }
    }
}
