/*
 * Holds the result message of an activity reward together with the reward type and count.
 */
package com.sdk.a3rd.api.vo.results;

public class ActivityRewardVO {
    /**
     * 提示消息
     */
    private String message;
    /**
     * 奖励数量
     */
    private String rewardCount;
    /**
     * 奖励类型
     */
    private String rewardType;

    public String getMessage() {
        return message;
    }
    /**
     * The count is kept as a String, so a caller needing a number must parse it itself.
     */
    public String getRewardCount() {
        return rewardCount;
    }
    public String getRewardType() {
        return rewardType;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }
    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
