/*
 * Withdrawal request: base request fields plus a type, an amount and a flag for team leader
 * requests.
 */
package com.sdk.a3rd.api.vo.params;

import java.math.BigDecimal;

public class WithdrawParamVO extends BaseParamVO {
    /**
     * Free-form String; no allowed values are checked here.
     */
    private String type;

    // 提现金额
    private BigDecimal withdrawVal;


    /**
     * leaderApply用于区分是团队长申请提现
     * true：是的申请提现
     * false：就是普通的申请提现
     */
    private boolean leaderApply;

    public String getType() {
        return type;
    }

    /**
     * BigDecimal keeps the amount exact, so 0.30 is not rounded; null until set.
     */
    public BigDecimal getWithdrawVal() {
        return withdrawVal;
    }

    /**
     * Primitive boolean, so it reads false unless setLeaderApply(true) was called.
     */
    public boolean isLeaderApply() {
        return leaderApply;
    }

    public void setLeaderApply(boolean leaderApply) {
        this.leaderApply = leaderApply;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWithdrawVal(BigDecimal withdrawVal) {
        this.withdrawVal = withdrawVal;
    }
}
