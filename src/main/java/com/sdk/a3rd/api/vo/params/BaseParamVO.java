/*
 * Common request fields inherited by the ParamVO classes here: app name, channel, device, version,
 * time, location and device-state values. Each field has a plain getter and setter, and the
 * setters neither validate nor derive anything, so every value is exactly what the caller put in.
 * Primitive fields read 0 when never set, while the object fields read null.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

/**
 * 发送给服务端的参数基类
 */
public class BaseParamVO {
    // 安装包名称
    private String appName;
    // 渠道信息
    private String channel;
    // 设备ID
    private String deviceId;
    // 签名
    private String sign;
    /**
     * Human-readable version string, kept beside the numeric versionCode; both are set separately
     * and nothing ties them together.
     */
    private String versionName;
    // 应用版本
    private int versionCode;
    // 设备型号
    private String deviceModel;
    // 时间戳
    private long timestamp;
    // 微信安装时间
    private Long wechatInstallTime;
    // 经度
    private BigDecimal longitude;
    // 纬度
    private BigDecimal latitude;

    // 是否使用虚拟机
    private String isVirtualMachine;

    // sim卡状态
    private String simState;

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Held as a String, not a boolean, so whatever text the caller supplies passes through
     * unchanged.
     */
    public String getIsVirtualMachine() {
        return isVirtualMachine;
    }

    /**
     * Null until set; BigDecimal keeps the coordinate digits as given, with no rounding.
     */
    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * Returns whatever setSign stored; nothing in this class computes or checks the value.
     */
    public String getSign() {
        return sign;
    }

    public String getSimState() {
        return simState;
    }

    /**
     * Returns 0 if setTimestamp was never called, since the field is a primitive long; the unit is
     * not fixed by this class.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Primitive int, so an unset version reads 0 rather than null.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * A Long, so it reads null when unset, unlike timestamp, which reads 0.
     */
    public Long getWechatInstallTime() {
        return wechatInstallTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setIsVirtualMachine(String isVirtualMachine) {
        this.isVirtualMachine = isVirtualMachine;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWechatInstallTime(Long wechatInstallTime) {
        this.wechatInstallTime = wechatInstallTime;
    }
}
