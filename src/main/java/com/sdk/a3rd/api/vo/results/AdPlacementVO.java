/*
 * Describes an ad placement by id, name, numeric type and lowest ecpm. LoginAdCheckSettingsVO
 * carries a list of these.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

public class AdPlacementVO {
    /**
     * 广告位id
     */
    private String adPlacementId;
    /**
     * 广告位名称
     */
    private String adPlacementName;
    /**
     * 广告位类型
     */
    private Integer adPlacementType;
    /**
     * 最低ecpm
     */
    private BigDecimal minEcpm;

    public String getAdPlacementId() {
        return adPlacementId;
    }
    public String getAdPlacementName() {
        return adPlacementName;
    }
    /**
     * The type is an Integer here, while AdConfigVO keeps its placement type as a String. It may
     * be null when unset.
     */
    public Integer getAdPlacementType() {
        return adPlacementType;
    }
    /**
     * BigDecimal keeps the decimal value without floating-point rounding.
     */
    public BigDecimal getMinEcpm() {
        return minEcpm;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }
    public void setAdPlacementName(String adPlacementName) {
        this.adPlacementName = adPlacementName;
    }
    public void setAdPlacementType(Integer adPlacementType) {
        this.adPlacementType = adPlacementType;
    }
    public void setMinEcpm(BigDecimal minEcpm) {
        this.minEcpm = minEcpm;
    }
}
