/*
 * Gates and drives reward video playback on top of ATSDK and shared ad instances. playRewardAd
 * checks a playing flag and a persisted cooldown, sets isRewardVideoPlaying, then fetches user
 * info; UserInfoCallback either plays through doPlayRewardAd or clears the flag and reports
 * failure. RewardVideoProxyWrapper sits between the ad instance and the caller's proxy: it clears
 * the flag on fail, skip or close, and requests reward credit through addCash. On close it also
 * reloads the placement and saves the close time that the next cooldown check reads.
 * SaveCoinCallback stores the returned coin balance.
 */
package com.sdk.a3rd.ad.taku;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.sdk.a3rd.ad.taku.models.TaKuBannerAd;
import com.sdk.a3rd.ad.taku.models.TaKuRewardVideoAd;
import com.sdk.a3rd.ad.taku.models.TaKuSplashAd;
import com.sdk.a3rd.ad.taku.models.TakuFeedAd;
import com.sdk.a3rd.ad.taku.models.TakuInterstitialAd;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.UserEarningVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.proxy.RewardVideoAdProxy;
import com.sdk.a3rd.util.DecimalUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.AdLibApplication;

import java.util.Date;

/**
 * All members are static, so the flags below are one state shared by every caller in the process.
 */
public class TaKuSdk {
    /**
     * 是否禁止全部广告，默认false（即默认允许）
     */
    public static boolean allAdForbidden = false;
    public static String isAllAdForbiddenReason = "";


    /**
     * Seconds since the epoch of the last reward video close, set in rewardVideoCloseFunc and also
     * saved to preferences; playRewardAd reads the saved value, not this field.
     */
    public static long lastRewardAdTime = 0;
    public static long lastInterstitalAdTime = 0;


    /**
     * Each accessor hands back the shared instance from that ad type's Instance() method.
     */
    public static TaKuRewardVideoAd getRewardVideoAd() {
            return TaKuRewardVideoAd.Instance();
        }
        public static TaKuBannerAd getBannerAd(){
            return TaKuBannerAd.Instance();
        }
        public static TaKuSplashAd getSplashAd(){
            return TaKuSplashAd.Instance();
        }
        public static TakuFeedAd getTakuFeedAd(){
            return TakuFeedAd.Instance();
        }
    public static TakuInterstitialAd getInterstitialAd() {
        return TakuInterstitialAd.Instance();
    }

    /**
     * Initialises ATSDK with the application context and the configured app id and key, then
     * starts it.
     */
    public static void init() {
        ATSDK.setNetworkLogDebug(true);

        ATSDK.init(AdLibApplication.getContext(), Config.TaKuAppId, Config.TaKuAppKey);

        ATSDK.start();
        // Clearing both flags here releases a lock left set if an earlier flow never reached a
        // close, fail or skip callback.
        isRewardVideoPlaying = false;
        isInterstitalAdPlaying = false;
    }
        /**
         * 播放激励广告的状态，主要用于单线程锁
         */
        public static boolean isRewardVideoPlaying = false;
        /**
         * In this class it is only reset in init and read in canPlayAd.
         */
        public static boolean isInterstitalAdPlaying = false;
    /**
     * True only when no reward or interstitial ad is marked playing and ads are not globally
     * forbidden; playRewardAd itself checks only isRewardVideoPlaying.
     */
    public static boolean canPlayAd(){
        return !isRewardVideoPlaying && !isInterstitalAdPlaying && !allAdForbidden;
    }
        /**
         * @param activity 需要能显示该view的Activity
         * @param proxy    激励广告回调代理对象
         */
        public static void playRewardAd(Activity activity, AppAdMultiConfigVO configVO, RewardVideoAdProxy proxy) {
            // A second request while one is in flight fails at once through the caller's proxy,
            // with no toast.
            if (isRewardVideoPlaying) {
                if (proxy!=null) {
                    proxy.rewardVideoLoadFailCallFunc();
                }
                return;//正在播放激励广告则退出
            }
            // Remaining cooldown = saved close time + waitSecond - now, all in seconds. Example:
            // close at 1000, wait 30, now 1020 gives 10, so the toast reports 10 seconds left;
            // from 1030 on it is 0 or less and play proceeds.
            long currentTimeInSec = new Date().getTime() / 1000;
            long lastRewardAdTime = PreferenceService.getInstance().getLong(Config.LAST_REWARD_TIME_KEY);
            // configVO is dereferenced without a check, so callers must pass one.
            String adPlacementId = configVO.getAdId();
            long durationInSec = configVO.getWaitSecond();
            long remainingTimeInSec = lastRewardAdTime + durationInSec - currentTimeInSec;
            if (remainingTimeInSec <= 0) {
                //等待时间已过，检查用户状态后播放指定的广告资源
                isRewardVideoPlaying = true;
                ApiServiceImpl.getInstance().getUserInfo(activity, new UserInfoCallback(activity, proxy, adPlacementId));
            } else {
                ToastUtil.toast(activity, "加载广告时间请等待"+durationInSec+"秒，还剩" + (remainingTimeInSec) + "秒");
                if (proxy!=null) {
                    proxy.rewardVideoLoadFailCallFunc();
                }
                return;
            }
        }

        /**
         * Wraps the caller's proxy so flag clearing, reward credit and reload happen before the
         * caller hears each event, then asks the shared reward ad to play, passing the same
         * activity as both first arguments. Calling it directly skips the cooldown and user check
         * and does not set isRewardVideoPlaying.
         */
        public static void doPlayRewardAd(String adPlacementId, Activity activity, RewardVideoAdProxy innerProxy) {
            RewardVideoAdProxy proxy = new RewardVideoProxyWrapper(innerProxy, activity, adPlacementId);
            TaKuSdk.getRewardVideoAd().playRewardVideo(activity,activity, adPlacementId, proxy);
        }

        /**
         * 获取用户信息后根据禁止类型决定是否播放激励广告
         */
        static class UserInfoCallback implements HttpListener {
            final Activity activity;

            final RewardVideoAdProxy proxy;
            final String adPlacementId;

            UserInfoCallback(Activity activity, RewardVideoAdProxy proxy, String adPlacementId) {
                this.activity = activity;
                this.proxy = proxy;
                this.adPlacementId = adPlacementId;
            }

            @Override
            public void onFail(String msg) {
                // A failed user-info request shows the message, releases the lock and reports a
                // load failure to the caller.
                ToastUtil.toast(activity, msg, 5);
                TaKuSdk.isRewardVideoPlaying = false;
                if (proxy != null) {
                    proxy.rewardVideoLoadFailCallFunc();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // The result is cast to UserInfoVO without a check, so this listener fits only
                // getUserInfo.
                UserInfoVO userInfoVO = (UserInfoVO) obj;
                // Only the NONE forbid type plays; with the constant's code first, a null
                // forbidType compares false and takes the reject path, ending in the generic no-ad
                // toast.
                if (Enums.ForbidTypeEnums.NONE.getCode().equals(userInfoVO.getForbidType())) {
                    doPlayRewardAd(adPlacementId, activity, proxy);
                } else {
                    // The lock is released before any toast; hourly and daily caps get their own
                    // message, any other code a generic one.
                    isRewardVideoPlaying = false;
                    if (Enums.ForbidTypeEnums.HOUR_REWARD_CONTROL.getCode().equals(userInfoVO.getForbidType())) {
                        ToastUtil.toast(activity, "最近1小时激励广告加载数量已达最大值，请稍后再试", 5);
                    } else if (Enums.ForbidTypeEnums.DAY_REWARD_CONTROL.getCode().equals(userInfoVO.getForbidType())) {
                        ToastUtil.toast(activity, "当天激励广告加载数量已达最大值，请稍后再试", 5);
                    } else {
                        ToastUtil.toast(activity, "未拉取到广告资源", 5);
                    }
                    if (proxy != null)
                        proxy.rewardVideoLoadFailCallFunc();
                }
            }
        }

        /**
         * Decorates the caller's proxy, which may be null; each callback does its bookkeeping
         * first and then forwards the same event.
         */
        static class RewardVideoProxyWrapper implements RewardVideoAdProxy {
            final RewardVideoAdProxy proxy;
            final Activity activity;
            final String adPlacementId;

            RewardVideoProxyWrapper(RewardVideoAdProxy proxy, Activity activity, String adPlacementId) {
                this.proxy = proxy;
                this.activity = activity;
                this.adPlacementId = adPlacementId;
            }

            /**
             * Load success leaves the flag set, since playback is still to come.
             */
            @Override
            public void rewardVideoLoadSuccessCallFunc() {
                if (proxy != null) {
                    proxy.rewardVideoLoadSuccessCallFunc();
                }
            }

            @Override
            public void rewardVideoLoadFailCallFunc() {
                Log.e("playRewardAd","rewardVideoLoadFailCallFunc");
                TaKuSdk.isRewardVideoPlaying = false;
                if (proxy != null) {
                    proxy.rewardVideoLoadFailCallFunc();
                }
            }

            @Override
            public void rewardVideoPlaySuccessFunc(boolean rewardSuccess, AdInfoVO adInfoVO) {
                // Reward credit is requested, only for an earned reward, before the caller is told.
                // The playing flag stays set until close, fail or skip.
                if (rewardSuccess) {
                    // The credit result goes to SaveCoinCallback, which never reaches the caller's
                    // proxy.
                    TaKuSdk.addCash(activity,adInfoVO);
                }
                if (proxy != null) {
                    proxy.rewardVideoPlaySuccessFunc(rewardSuccess, adInfoVO);
                }
            }

            @Override
            public void rewardVideoPlayFailFunc() {
                // Fail and skip only release the lock; unlike close they neither reload the
                // placement nor update the cooldown time.
                TaKuSdk.isRewardVideoPlaying = false;
                if (proxy != null) {
                    proxy.rewardVideoPlayFailFunc();
                }
            }

            @Override
            public void rewardVideoSkipCallFunc() {
                TaKuSdk.isRewardVideoPlaying = false;
                if (proxy != null) {
                    proxy.rewardVideoSkipCallFunc();
                }
            }

            @Override
            public void rewardVideoCloseFunc() {
                        // Close releases the lock and preloads the same placement for the next
                        // request.
                        TaKuSdk.isRewardVideoPlaying = false;
                        TaKuSdk.getRewardVideoAd().loadRewardVideo(activity,adPlacementId);
                        // The static field is stamped first because the next line saves that
                        // field, and the saved value is what the next playRewardAd cooldown reads.
                        TaKuSdk.lastRewardAdTime = new Date().getTime() / 1000;
                        PreferenceService.getInstance().putLong(Config.LAST_REWARD_TIME_KEY, lastRewardAdTime);
                        if (proxy != null) {
                            proxy.rewardVideoCloseFunc();
                        }
            }
        }

        /**
         * Sends the ad info through sendYbReward; the outcome is handled by SaveCoinCallback
         * alone.
         */
        public static void addCash(Activity activity, AdInfoVO adInfoVO) {
            ApiServiceImpl.getInstance().sendYbReward(activity, adInfoVO, new SaveCoinCallback(activity));
        }
        static class SaveCoinCallback implements HttpListener {
            final Activity activity;

            SaveCoinCallback(Activity activity) {
                this.activity = activity;
            }

            @Override
            public void onFail(String msg) {
                // Failure only shows the message; the stored coin value stays unchanged.
                ToastUtil.toast(activity, msg);
            }

            @Override
            public void onSuccess(Object obj) {
                // Casts to UserEarningVO and stores its current coin count, passed through
                // DecimalUtil.trimFormatZero, under LAST_AD_COIN_KEY; nothing else is updated.
                UserEarningVO userEarningVO = (UserEarningVO) obj;
                PreferenceService.getInstance().saveLastAdCoin(Config.LAST_AD_COIN_KEY, DecimalUtil.trimFormatZero(userEarningVO.getCurYbNum()));
            }
        }
    }
