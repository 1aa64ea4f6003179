/*
 * Reports a reward as an Hb reward id with its total, plus a Yb total.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

public class RewardVO {
    /**
     * 红包奖励id
     */
    private String hbRewardId;
    /**
     * 红包奖励金额
     */
    private BigDecimal hbRewardTotal;
    /**
     * 元宝奖励金额
     */
    private BigDecimal ybRewardTotal;

    /**
     * Only the Hb reward has an id field; the Yb total has none.
     */
    public String getHbRewardId() {
        return hbRewardId;
    }
    /**
     * Both totals are BigDecimal and may be null when that kind of reward is not set.
     */
    public BigDecimal getHbRewardTotal() {
        return hbRewardTotal;
    }
    public BigDecimal getYbRewardTotal() {
        return ybRewardTotal;
    }

    public void setHbRewardId(String hbRewardId) {
        this.hbRewardId = hbRewardId;
    }
    public void setHbRewardTotal(BigDecimal hbRewardTotal) {
        this.hbRewardTotal = hbRewardTotal;
    }
    public void setYbRewardTotal(BigDecimal ybRewardTotal) {
        this.ybRewardTotal = ybRewardTotal;
    }
}
