package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

/**
 * The user's earnings after a reward or a withdrawal.
 */
public class UserEarningVO {
    /**
     * 当前积分
     */
    private BigDecimal curYbNum;

    public BigDecimal getCurYbNum() {
        return curYbNum;
    }
}
