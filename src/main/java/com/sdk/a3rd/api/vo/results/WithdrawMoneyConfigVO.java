/*
 * Describes one withdrawal amount in yuan with its daily limit. Only the selection flag can
 * change, and the client sets it to mark the chosen amount.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

/**
 * One withdrawal amount offered in the game settings.
 */
public class WithdrawMoneyConfigVO {
    /**
     * 是否选中，"1"选中；客户端设置
     */
    private String isSelect;
    /**
     * 每日限制次数
     */
    private Integer limitTimes;
    /**
     * 提现金额（元）
     */
    private BigDecimal money;

    public String getIsSelect() {
        return isSelect;
    }
    public Integer getLimitTimes() {
        return limitTimes;
    }
    public BigDecimal getMoney() {
        return money;
    }

    public void setSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
