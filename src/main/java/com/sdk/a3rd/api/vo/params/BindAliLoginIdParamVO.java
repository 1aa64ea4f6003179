/*
 * Base request fields plus a login ID and a real name used for binding an account; both are plain
 * Strings stored as given, with no format check.
 */
package com.sdk.a3rd.api.vo.params;

public class BindAliLoginIdParamVO extends BaseParamVO{
    // 支付宝登录ID
    private String aliLoginId;

    // 真实姓名
    private String realName;

    public String getAliLoginId() {
        return aliLoginId;
    }

    public String getRealName() {
        return realName;
    }

    public void setAliLoginId(String aliLoginId) {
        this.aliLoginId = aliLoginId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
