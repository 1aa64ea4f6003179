/*
 * Login request: base request fields plus a third-party ID, profile values and a parent share
 * code. It extends BaseParamVO despite lacking the ParamVO suffix. Every added field is a String,
 * gender included, so values pass through unparsed.
 */
package com.sdk.a3rd.api.vo.params;

public class UserLoginVO extends BaseParamVO {
    // 第三方唯一ID
    private String wxOpenId;

    // 头像
    private String avatar;

    // 昵称
    private String nickname;

    // 性别
    private String gender;

    // 父级分享码
    private String parentShareCode;

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Null when the caller never set one.
     */
    public String getParentShareCode() {
        return parentShareCode;
    }

    /**
     * The only identity value this class adds; nothing here checks that it is non-empty.
     */
    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentShareCode(String parentShareCode) {
        this.parentShareCode = parentShareCode;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
