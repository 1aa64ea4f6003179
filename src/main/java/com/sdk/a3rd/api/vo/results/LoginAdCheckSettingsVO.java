/*
 * Carries login-time settings: a list of ad placements, flags for ad checks on open and on save, a
 * login mode, and two pairs of app id and app key for outside services. Each value is stored and
 * returned as given.
 */
package com.sdk.a3rd.api.vo.results;

import java.util.List;

public class LoginAdCheckSettingsVO {
    /**
     * 广告位列表
     */
    private List<AdPlacementVO> adPlacementList;
    /**
     * 打开广告检测
     */
    private String openAdCheck;
    /**
     * 存档广告检测
     */
    private String saveAdCheck;
    /**
     * Taku AppId
     */
    private String takuAppId;
    /**
     * Taku AppKey
     */
    private String takuAppKey;
    /**
     * 登录模式
     */
    private String loginMode;
    /**
     * 微信AppId
     */
    private String wxAppId;
    /**
     * 微信AppKey
     */
    private String wxAppKey;

    /**
     * The list is stored and returned by reference, so a caller that changes it changes this
     * object's data.
     */
    public List<AdPlacementVO> getAdPlacementList() {
        return adPlacementList;
    }
    /**
     * The open and save check flags are Strings, not booleans, so their meaning depends on the
     * text values the source sends.
     */
    public String getOpenAdCheck() {
        return openAdCheck;
    }
    public String getSaveAdCheck() {
        return saveAdCheck;
    }
    public String getTakuAppId() {
        return takuAppId;
    }
    /**
     * The app keys are plain Strings kept in memory and exposed through getters like every other
     * field.
     */
    public String getTakuAppKey() {
        return takuAppKey;
    }
    public String getLoginMode() {
        return loginMode;
    }
    public String getWxAppId() {
        return wxAppId;
    }
    public String getWxAppKey() {
        return wxAppKey;
    }

    public void setAdPlacementList(List<AdPlacementVO> adPlacementList) {
        this.adPlacementList = adPlacementList;
    }
    public void setOpenAdCheck(String openAdCheck) {
        this.openAdCheck = openAdCheck;
    }
    public void setSaveAdCheck(String saveAdCheck) {
        this.saveAdCheck = saveAdCheck;
    }
    public void setTakuAppId(String takuAppId) {
        this.takuAppId = takuAppId;
    }
    public void setTakuAppKey(String takuAppKey) {
        this.takuAppKey = takuAppKey;
    }
    public void setLoginMode(String loginMode) { this.loginMode = loginMode; }
    public void setWxAppId(String wxAppId) { this.wxAppId = wxAppId; }
    public void setWxAppKey(String wxAppKey) { this.wxAppKey = wxAppKey; }
}
