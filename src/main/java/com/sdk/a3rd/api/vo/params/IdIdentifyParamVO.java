/*
 * Base request fields plus a name and an ID card number, both held as Strings so no characters are
 * lost to numeric parsing.
 */
package com.sdk.a3rd.api.vo.params;

public class IdIdentifyParamVO extends BaseParamVO {
    // 真实姓名
    private String name;

    // 身份证号码
    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }
}
