package com.sdk.a3rd.api.vo.results;

/**
 * One ad watched today, as listed on the account page.
 */
public class UserDayAdRecordsVO {
    /**
     * 广告平台名称
     */
    private String adPlatformName;
    /**
     * 观看时间
     */
    private String adTime;
    /**
     * 版本号
     */
    private String versionCode;

    public String getAdPlatformName() {
        return adPlatformName;
    }
    public String getAdTime() {
        return adTime;
    }
    public String getVersionCode() {
        return versionCode;
    }
}
