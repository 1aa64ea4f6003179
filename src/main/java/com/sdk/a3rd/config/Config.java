package com.sdk.a3rd.config;

import com.sdk.a3rd.ad.taku.TaKuSdk;

/**
 * App-wide settings. The ids and keys are placeholders until getLoginAdCheckData replaces them
 * with the login settings from the server.
 */
public class Config {
    /**
     * Preference keys: the last ad coin count and the time (s) of the last reward video close.
     */
    public static final String LAST_AD_COIN_KEY = "lastAdCoin";
    public static final String LAST_REWARD_TIME_KEY = "lastRewardAdTime";

    public static String TaKuAppId = "taku-app-id";
    public static String TaKuAppKey = "taku-app-key";
    public static String WechatAppId = "wechat-app-id";
    public static String WechatAppSecret = "wechat-app-secret";

    /**
     * Set by CommonUtil.initAdMultiConfig once the ad configs are grouped.
     */
    public static boolean hasAdConfigInit = false;
    /**
     * 强制位置，由游戏设置forcePosition为"1"时打开
     */
    public static boolean isForcePosition = false;
    /**
     * 实名认证版本：打开时登录后需实名认证，且账户页不提供提现
     */
    public static boolean needAuthVersion = false;
    /**
     * 打开时检测开发者模式与USB调试
     */
    public static boolean controlDevelopModel = false;

    /**
     * Ads show once the ad config is in and ads are not forbidden.
     */
    public static boolean canShowAd() {
        return hasAdConfigInit && !TaKuSdk.allAdForbidden;
    }

    public static boolean isNeedAuthVersion() {
        return needAuthVersion;
    }

    public static boolean isControlDevelopModel() {
        return controlDevelopModel;
    }
}
