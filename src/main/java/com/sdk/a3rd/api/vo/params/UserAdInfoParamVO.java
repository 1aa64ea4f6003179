/*
 * Base request fields plus the same twelve ad fields that AdInfoVO declares, flattened onto the
 * request, and one extra action type. The two classes are unrelated types, so an AdInfoVO cannot
 * be passed where this class is expected, and values must be copied field by field to move between
 * them. Setters store values as given, with no checks.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

public class UserAdInfoParamVO extends BaseParamVO{
    /**
     * Same names and types as the fields in AdInfoVO; changing one class does not change the
     * other.
     */
    private String platformType;
    private String placementId;
    /**
     * Boxed Integer fields read null when unset; unboxing them throws NullPointerException.
     */
    private Integer adType;
    private Integer networkId;
    private Integer networkAdType;
    private String networkName;
    /**
     * BaseParamVO has no userId, so this field is the request's only user ID.
     */
    private Long userId;
    private String loadId;
    /**
     * BigDecimal keeps the revenue figure exact; use compareTo, because equals treats 2.0 and 2.00
     * as different.
     */
    private BigDecimal ecpm;
    private String networkPlacementId;
    private Integer bidType;
    private String currency;

    /**
     * 动作类型
     */
    private String actionType;

    /**
     * Returns whatever setActionType stored, or null if it was never set.
     */
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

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
