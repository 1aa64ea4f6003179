/*
 * One installed app entry: display name, package name and install time. It does not extend
 * BaseParamVO.
 */
package com.sdk.a3rd.api.vo.params;

public class UserPhoneAppVO {
    /**
     * 应用名称
     */
    private String appName;
    /**
     * 包名
     */
    private String appPackageName;
    /**
     * 安装时间
     */
    private Long installTime;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    /**
     * A Long, null when unknown; this class does not fix the time unit.
     */
    public Long getInstallTime() {
        return installTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setInstallTime(Long installTime) {
        this.installTime = installTime;
    }
}
