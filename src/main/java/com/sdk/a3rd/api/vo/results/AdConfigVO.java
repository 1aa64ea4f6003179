/*
 * Holds one ad placement setting for an app: the placement id and type, the app id, an auto flag
 * and a wait time in seconds.
 */
package com.sdk.a3rd.api.vo.results;

public class AdConfigVO {
    /**
     * 广告位id
     */
    private String adPlacementId;
    /**
     * 广告位类型
     */
    private String adPlacementType;
    /**
     * 应用id
     */
    private Integer appId;
    /**
     * 是否自动
     */
    private String isAuto;
    /**
     * 等待时间/秒
     */
    private int waitSecond;

    public String getAdPlacementId() {
        return adPlacementId;
    }
    public String getAdPlacementType() {
        return adPlacementType;
    }
    public Integer getAppId() {
        return appId;
    }
    /**
     * The auto flag is a String here, unlike the Integer isAuto in AppAdMultiConfigVO, so values
     * cannot be compared across the two without conversion.
     */
    public String getIsAuto() {
        return isAuto;
    }
    /**
     * A primitive int, so it reads 0 when unset.
     */
    public int getWaitSecond() {
        return waitSecond;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }
    public void setAdPlacementType(String adPlacementType) {
        this.adPlacementType = adPlacementType;
    }
    public void setAppId(Integer appId) {
        this.appId = appId;
    }
    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }
    public void setWaitSecond(int waitSecond) {
        this.waitSecond = waitSecond;
    }
}
