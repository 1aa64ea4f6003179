/*
 * Carries one row of an account record page, pairing the owner's name and avatar with a member
 * user's name and avatar, an amount, an income number, an income type name and a status name.
 * Every field is filled through its setter and read back through its getter with no checks or
 * conversion, so any value, null included, passes through unchanged.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

public class AccountPageRecordVO {
    /**
     * 账号名称
     */
    private String accountName;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 记录id
     */
    private String recordId;
    /**
     * 收入编号
     */
    private String incomeNo;
    /**
     * 收入类型
     */
    private String incomeTypeName;
    /**
     * 成员用户头像
     */
    private String memberUserAvatar;
    /**
     * 成员用户名
     */
    private String memberUsername;
    /**
     * 状态
     */
    private String statusName;
    /**
     * 用户名称
     */
    private String username;

    public String getAccountName() {
        return accountName;
    }
    /**
     * Returned as the BigDecimal that was set, so its scale and precision come from whoever filled
     * it.
     */
    public BigDecimal getAmount() {
        return amount;
    }
    public String getAvatar() {
        return avatar;
    }
    /**
     * The time is kept as a String and never parsed here, so its format is whatever the source
     * supplied.
     */
    public String getCreateTime() {
        return createTime;
    }
    /**
     * This getter and setter pair is named for id while the value sits in recordId, so
     * JavaBeans-style tools read and write it as the property id.
     */
    public String getId() {
        return recordId;
    }
    public String getIncomeNo() {
        return incomeNo;
    }
    public String getIncomeTypeName() {
        return incomeTypeName;
    }
    public String getMemberUserAvatar() {
        return memberUserAvatar;
    }
    public String getMemberUsername() {
        return memberUsername;
    }
    public String getStatusName() {
        return statusName;
    }
    public String getUsername() {
        return username;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setId(String recordId) {
        this.recordId = recordId;
    }
    public void setIncomeNo(String incomeNo) {
        this.incomeNo = incomeNo;
    }
    public void setIncomeTypeName(String incomeTypeName) {
        this.incomeTypeName = incomeTypeName;
    }
    public void setMemberUserAvatar(String memberUserAvatar) {
        this.memberUserAvatar = memberUserAvatar;
    }
    public void setMemberUsername(String memberUsername) {
        this.memberUsername = memberUsername;
    }
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
