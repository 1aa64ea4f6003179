/*
 * Describes one task for display: its title, type and remark, the reward it can give, the reward
 * already got, whether the reward can be claimed, and the id used to claim it.
 */
package com.sdk.a3rd.api.vo.results;

public class TaskVO {
    /**
     * 是否可以领取奖励
     */
    private String canGetReward;
    /**
     * 领取奖励id
     */
    private String getRewardId;
    /**
     * 任务备注
     */
    private String remark;
    /**
     * 已获得奖励
     */
    private String rewardGot;
    /**
     * 任务可得奖励
     */
    private String taskReward;
    /**
     * 任务名称
     */
    private String taskTitle;
    /**
     * 任务类别
     */
    private String taskType;

    /**
     * The claim flag is a String rather than a boolean, so callers must compare its text.
     */
    public String getCanGetReward() {
        return canGetReward;
    }
    /**
     * The getter name doubles the get prefix because the field itself is named getRewardId, so
     * bean tools see the property as getRewardId.
     */
    public String getGetRewardId() {
        return getRewardId;
    }
    public String getRemark() {
        return remark;
    }
    public String getRewardGot() {
        return rewardGot;
    }
    /**
     * Both reward values are Strings, so any arithmetic on them needs parsing first.
     */
    public String getTaskReward() {
        return taskReward;
    }
    public String getTaskTitle() {
        return taskTitle;
    }
    public String getTaskType() {
        return taskType;
    }

    public void setCanGetReward(String canGetReward) {
        this.canGetReward = canGetReward;
    }
    public void setGetRewardId(String getRewardId) {
        this.getRewardId = getRewardId;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setRewardGot(String rewardGot) {
        this.rewardGot = rewardGot;
    }
    public void setTaskReward(String taskReward) {
        this.taskReward = taskReward;
    }
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
