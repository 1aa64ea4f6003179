/*
 * Mutable holder for one ad's placement, network, bidding and revenue values. Each setter stores
 * its argument as given and each getter returns it, with no checks or defaults. It does not extend
 * BaseParamVO, so it carries no device or app fields of its own. DoubleHbRewardParamVO and
 * YbRewardParamVO each hold one in a field.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

public class AdInfoVO {
    private String platformType;
    private String placementId;
    /**
     * Boxed Integer, so an unset value reads null rather than 0; unboxing it into an int would
     * throw NullPointerException.
     */
    private Integer adType;
    private Integer networkId;
    private Integer networkAdType;
    private String networkName;
    /**
     * A Long, null until set; a BaseParamVO subclass that holds this object gets the user ID only
     * from here.
     */
    private Long userId;
    private String loadId;
    /**
     * BigDecimal keeps decimal revenue exact, so 0.1 stays 0.1 instead of a binary approximation;
     * compare with compareTo, since equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal ecpm;
    private String networkPlacementId;
    private Integer bidType;
    /**
     * The currency sits beside ecpm because the BigDecimal itself carries no unit.
     */
    private String currency;
    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getNetworkId() {
        return networkId;
    }

    public void setNetworkId(Integer networkId) {
        this.networkId = networkId;
    }

    public Integer getNetworkAdType() {
        return networkAdType;
    }

    public void setNetworkAdType(Integer networkAdType) {
        this.networkAdType = networkAdType;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public BigDecimal getEcpm() {
        return ecpm;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getBidType() {
        return bidType;
    }

    public void setBidType(Integer bidType) {
        this.bidType = bidType;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }
}
