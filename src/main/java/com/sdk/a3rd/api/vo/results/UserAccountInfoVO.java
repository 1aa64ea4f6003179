package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

/**
 * The user's account balance; 10000 points make one yuan.
 */
public class UserAccountInfoVO {
    /**
     * 积分数量
     */
    private BigDecimal ybNum;

    public BigDecimal getYbNum() {
        return ybNum;
    }
}
