/*
 * Holds one entry of a multi-ad configuration: a sort order, an ad id, an ad type, an auto flag
 * and a wait time in seconds.
 */
package com.sdk.a3rd.api.vo.results;

public class AppAdMultiConfigVO {
    /**
     * 广告编号排序
     */
    private int adCodeSort;
    /**
     * 广告位id
     */
    private String adId;
    /**
     * 广告类型
     */
    private Integer adType;
    /**
     * 是否自动
     */
    private Integer isAuto;
    /**
     * 等待时间/秒
     */
    private int waitSecond;

    /**
     * Returns 0 when no sort value was set, since the field is a primitive int.
     */
    public int getAdCodeSort() {
        return adCodeSort;
    }
    public String getAdId() {
        return adId;
    }
    public Integer getAdType() {
        return adType;
    }
    /**
     * isAuto and adType are Integer, so they may be null, and unboxing either of them to int would
     * then throw NullPointerException.
     */
    public Integer getIsAuto() {
        return isAuto;
    }
    /**
     * A primitive int, so an unset wait time reads 0.
     */
    public int getWaitSecond() {
        return waitSecond;
    }

    public void setAdCodeSort(int adCodeSort) {
        this.adCodeSort = adCodeSort;
    }
    public void setAdId(String adId) {
        this.adId = adId;
    }
    public void setAdType(Integer adType) {
        this.adType = adType;
    }
    public void setIsAuto(Integer isAuto) {
        this.isAuto = isAuto;
    }
    public void setWaitSecond(int waitSecond) {
        this.waitSecond = waitSecond;
    }
}
