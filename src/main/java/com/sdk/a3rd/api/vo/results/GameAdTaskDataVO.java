/*
 * Reports a user's ad task progress: the user's id and name, a task title, the task total, the
 * user's own task total and a reward ecpm value.
 */
package com.sdk.a3rd.api.vo.results;

public class GameAdTaskDataVO {
    /**
     * 任务奖励ecpm
     */
    private Integer rewardEcpm;
    /**
     * 任务标题
     */
    private String taskTitle;
    /**
     * 任务总数
     */
    private Integer taskTotal;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户任务总数
     */
    private Integer userTaskTotal;
    /**
     * 用户名
     */
    private String username;

    /**
     * The reward ecpm is an Integer here, whereas AdPlacementVO keeps its ecpm as a BigDecimal.
     */
    public Integer getRewardEcpm() {
        return rewardEcpm;
    }
    public String getTaskTitle() {
        return taskTitle;
    }
    /**
     * Both totals are Integer and may be null, so comparing taskTotal with userTaskTotal through
     * auto-unboxing throws NullPointerException when either one is unset.
     */
    public Integer getTaskTotal() {
        return taskTotal;
    }
    public String getUserId() {
        return userId;
    }
    public Integer getUserTaskTotal() {
        return userTaskTotal;
    }
    public String getUsername() {
        return username;
    }

    public void setRewardEcpm(Integer rewardEcpm) {
        this.rewardEcpm = rewardEcpm;
    }
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
    public void setTaskTotal(Integer taskTotal) {
        this.taskTotal = taskTotal;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserTaskTotal(Integer userTaskTotal) {
        this.userTaskTotal = userTaskTotal;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
