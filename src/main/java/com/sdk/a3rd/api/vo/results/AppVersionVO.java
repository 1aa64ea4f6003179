/*
 * Holds the server's version-check answer, read only through getters. AppActivity shows the update
 * dialog when versionCode is above the installed version code.
 */
package com.sdk.a3rd.api.vo.results;

/**
 * The latest app version the server offers.
 */
public class AppVersionVO {
    /**
     * 安装包地址
     */
    private String apkUrl;
    /**
     * 更新说明
     */
    private String description;
    /**
     * 是否强制更新，"1"强制
     */
    private String isForceUpdate;
    /**
     * 版本号
     */
    private int versionCode;
    /**
     * 版本名称
     */
    private String versionName;

    public String getApkUrl() {
        return apkUrl;
    }
    public String getDescription() {
        return description;
    }
    /**
     * The flag is a String, so callers compare it with "1" rather than read it as a boolean.
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }
    public int getVersionCode() {
        return versionCode;
    }
    public String getVersionName() {
        return versionName;
    }
}
