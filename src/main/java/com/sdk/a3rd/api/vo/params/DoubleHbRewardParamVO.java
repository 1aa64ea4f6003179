/*
 * Base request fields plus a reward ID, an ecpm value and a nested AdInfoVO.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

public class DoubleHbRewardParamVO extends BaseParamVO {
    // 红包奖励ID
    private String hbRewardId;

    /**
     * Separate from adInfoVO's own ecpm field; nothing here keeps the two equal, so a caller may
     * set one without the other.
     */
    private BigDecimal ecpm;
    private AdInfoVO adInfoVO;

    public AdInfoVO getAdInfoVO() {
        return adInfoVO;
    }

    public BigDecimal getEcpm() {
        return ecpm;
    }

    public String getHbRewardId() {
        return hbRewardId;
    }

    public void setAdInfoVO(AdInfoVO adInfoVO) {
        this.adInfoVO = adInfoVO;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }

    public void setHbRewardId(String hbRewardId) {
        this.hbRewardId = hbRewardId;
    }
}
