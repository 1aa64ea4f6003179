/*
 * Field set for a socket message: app, channel, user, device, version, location and a message
 * code. It is standalone rather than a BaseParamVO subclass, so it has no sign, timestamp or
 * versionName, and its channel field is named appChannel, not channel. Setters store values as
 * given and getters return them unchanged.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

public class BaseWebSocketParamVO {
    // 安装包名称
    private String appName;
    // 渠道信息
    private String appChannel;
    // 用户ID
    private Long userId;
    // 设备ID
    private String deviceId;
    // 应用版本
    private int versionCode;
    // 设备型号
    private String deviceModel;
    // 经度
    private BigDecimal longitude;
    // 纬度
    private BigDecimal latitude;
    // 消息编码
    private String socketMessageCode;

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * The only field here that is not identity or location data; null until set.
     */
    public String getSocketMessageCode() {
        return socketMessageCode;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive int, so it reads 0 if never set, while userId reads null.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setSocketMessageCode(String socketMessageCode) {
        this.socketMessageCode = socketMessageCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
