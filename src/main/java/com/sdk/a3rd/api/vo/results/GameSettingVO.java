/*
 * Gathers the settings of one game: level counts, two share rates, an Hb reward range, activity
 * reward rules, withdrawal money options, and withdrawal limits, rates and remarks for two reward
 * kinds. The Hb and Yb families of fields each have their own minimum, rate and remark. All values
 * are set and read as given, with no range or consistency checks between them.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class GameSettingVO {
    /**
     * Maps a String key to the list of ActivityRewardConfigVO rules under it. The map and its
     * lists are stored and returned by reference.
     */
    private Map<String, List<ActivityRewardConfigVO>> activityConfigs;
    /**
     * adLevelNum, freeLevelNum and levelTotal are Integer counts, and each may be null when the
     * source omits it.
     */
    private Integer adLevelNum;
    private String contract;
    /**
     * firstShareRate and secondShareRate are BigDecimal, so fractional rates keep exact decimal
     * values.
     */
    private BigDecimal firstShareRate;
    private String forcePosition;
    private Integer freeLevelNum;
    private String gameId;
    private Integer settingId;
    private Integer levelTotal;
    /**
     * The Hb reward maximum and minimum are set independently, so a caller who needs the range
     * must read both fields.
     */
    private BigDecimal rewardHbMaxNum;
    private BigDecimal rewardHbMinNum;
    private BigDecimal secondShareRate;
    private String versionName;
    private BigDecimal withdrawHbMinNum;
    /**
     * withdrawHbRate and withdrawYbRate are Integer while their matching minimums are BigDecimal,
     * so a null rate must be checked before unboxing.
     */
    private Integer withdrawHbRate;
    /**
     * The remarks are free text kept as given.
     */
    private String withdrawHbRemark;
    /**
     * A list of WithdrawMoneyConfigVO entries, held by reference like activityConfigs.
     */
    private List<WithdrawMoneyConfigVO> withdrawMoneyConfigList;
    private BigDecimal withdrawYbMinNum;
    private Integer withdrawYbRate;
    private String withdrawYbRemark;

    public Map<String, List<ActivityRewardConfigVO>> getActivityConfigs() {
        return activityConfigs;
    }
    public Integer getAdLevelNum() {
        return adLevelNum;
    }
    public String getContract() {
        return contract;
    }
    public BigDecimal getFirstShareRate() {
        return firstShareRate;
    }
    public String getForcePosition() {
        return forcePosition;
    }
    public Integer getFreeLevelNum() { return freeLevelNum; }
    public String getGameId() {
        return gameId;
    }
    /**
     * Named id while backed by settingId, so bean tools treat this value as the property id.
     */
    public Integer getId() {
        return settingId;
    }
    public Integer getLevelTotal() {
        return levelTotal;
    }
    public BigDecimal getRewardHbMaxNum() {
        return rewardHbMaxNum;
    }
    public BigDecimal getRewardHbMinNum() {
        return rewardHbMinNum;
    }
    public BigDecimal getSecondShareRate() {
        return secondShareRate;
    }
    public String getVersionName() {
        return versionName;
    }
    public BigDecimal getWithdrawHbMinNum() {
        return withdrawHbMinNum;
    }
    public Integer getWithdrawHbRate() {
        return withdrawHbRate;
    }
    public String getWithdrawHbRemark() {
        return withdrawHbRemark;
    }
    public List<WithdrawMoneyConfigVO> getWithdrawMoneyConfigList() {
        return withdrawMoneyConfigList;
    }
    public BigDecimal getWithdrawYbMinNum() {
        return withdrawYbMinNum;
    }
    public Integer getWithdrawYbRate() {
        return withdrawYbRate;
    }
    public String getWithdrawYbRemark() {
        return withdrawYbRemark;
    }

    /**
     * Replaces the whole map; nothing is merged with the earlier one.
     */
    public void setActivityConfigs(Map<String, List<ActivityRewardConfigVO>> activityConfigs) {
        this.activityConfigs = activityConfigs;
    }
    public void setAdLevelNum(Integer adLevelNum) {
        this.adLevelNum = adLevelNum;
    }
    public void setContract(String contract) {
        this.contract = contract;
    }
    public void setFirstShareRate(BigDecimal firstShareRate) {
        this.firstShareRate = firstShareRate;
    }
    public void setForcePosition(String forcePosition) { this.forcePosition = forcePosition; }
    public void setFreeLevelNum(Integer freeLevelNum) { this.freeLevelNum = freeLevelNum; }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    public void setId(Integer settingId) {
        this.settingId = settingId;
    }
    public void setLevelTotal(Integer levelTotal) {
        this.levelTotal = levelTotal;
    }
    public void setRewardHbMaxNum(BigDecimal rewardHbMaxNum) {
        this.rewardHbMaxNum = rewardHbMaxNum;
    }
    public void setRewardHbMinNum(BigDecimal rewardHbMinNum) {
        this.rewardHbMinNum = rewardHbMinNum;
    }
    public void setSecondShareRate(BigDecimal secondShareRate) {
        this.secondShareRate = secondShareRate;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    public void setWithdrawHbMinNum(BigDecimal withdrawHbMinNum) {
        this.withdrawHbMinNum = withdrawHbMinNum;
    }
    public void setWithdrawHbRate(Integer withdrawHbRate) {
        this.withdrawHbRate = withdrawHbRate;
    }
    public void setWithdrawHbRemark(String withdrawHbRemark) { this.withdrawHbRemark = withdrawHbRemark; }
    public void setWithdrawMoneyConfigList(List<WithdrawMoneyConfigVO> withdrawMoneyConfigList) {
        this.withdrawMoneyConfigList = withdrawMoneyConfigList;
    }
    public void setWithdrawYbMinNum(BigDecimal withdrawYbMinNum) {
        this.withdrawYbMinNum = withdrawYbMinNum;
    }
    public void setWithdrawYbRate(Integer withdrawYbRate) {
        this.withdrawYbRate = withdrawYbRate;
    }
    public void setWithdrawYbRemark(String withdrawYbRemark) { this.withdrawYbRemark = withdrawYbRemark; }
}
