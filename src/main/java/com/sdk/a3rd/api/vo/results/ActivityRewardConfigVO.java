/*
 * Describes one activity reward rule: an activity type, a required count, a reward total and a
 * reward type. GameSettingVO groups lists of these under String keys.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

public class ActivityRewardConfigVO {
    /**
     * 活动类型
     */
    private String activityType;
    /**
     * 需求数量
     */
    private int requireCount;
    /**
     * 奖励金额
     */
    private BigDecimal rewardTotal;
    /**
     * 奖励类型
     */
    private String rewardType;

    public String getActivityType() {
        return activityType;
    }
    /**
     * requireCount is a primitive int, so it reads 0 when never set rather than null.
     */
    public int getRequireCount() {
        return requireCount;
    }
    public BigDecimal getRewardTotal() {
        return rewardTotal;
    }
    public String getRewardType() {
        return rewardType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
    public void setRequireCount(int requireCount) {
        this.requireCount = requireCount;
    }
    /**
     * The total is stored as given, and null is accepted.
     */
    public void setRewardTotal(BigDecimal rewardTotal) {
        this.rewardTotal = rewardTotal;
    }
    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
