package com.sdk.a3rd.api.vo.results;

/**
 * Result of preloadAd: whether the user may load this ad type now.
 */
public class UserAdTypeStatusVO {
    /**
     * 封禁说明
     */
    private String banMessage;
    /**
     * 封禁状态，见Enums.AdBanType
     */
    private String banStatus;

    public String getBanMessage() {
        return banMessage;
    }
    public String getBanStatus() {
        return banStatus;
    }
}
