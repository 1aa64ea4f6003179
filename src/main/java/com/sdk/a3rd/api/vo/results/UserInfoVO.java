/*
 * Carries the user's profile fields as the server sends them. Most fields can only be read through
 * getters. Only aliAccount, realName and versionCode have setters, so the client can change the
 * payout account and name and fill in the version text.
 */
package com.sdk.a3rd.api.vo.results;

/**
 * The logged-in user's profile as the server returns it, stored by PreferenceService.saveUser.
 */
public class UserInfoVO {
    /**
     * 支付宝账号
     */
    private String aliAccount;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 是否可提现，"1"可提现
     */
    private String canWithdraw;
    /**
     * 封控类型，见Enums.ForbidTypeEnums
     */
    private String forbidType;
    /**
     * 邀请码
     */
    private String inviteCode;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 支付平台，见Enums.PayPlatForm
     */
    private String payPlatform;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 版本文字，由客户端填入
     */
    private String versionCode;

    public String getAliAccount() {
        return aliAccount;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getCanWithdraw() {
        return canWithdraw;
    }
    public String getForbidType() {
        return forbidType;
    }
    public String getInviteCode() {
        return inviteCode;
    }
    public String getNickname() {
        return nickname;
    }
    public String getPayPlatform() {
        return payPlatform;
    }
    public String getRealName() {
        return realName;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
    public void setRealName(String realName) {
        this.realName = realName;
    }
    /**
     * No getter reads versionCode back in this class.
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
