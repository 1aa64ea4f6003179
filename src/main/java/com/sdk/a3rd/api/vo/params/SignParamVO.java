/*
 * Base request fields plus one int; it reads 0 if never set, and no range is checked.
 */
package com.sdk.a3rd.api.vo.params;

public class SignParamVO extends BaseParamVO {
    /**
     * 连续签到天数
     */
    private int adjacentDays;

    public int getAdjacentDays() {
        return adjacentDays;
    }

    public void setAdjacentDays(int adjacentDays) {
        this.adjacentDays = adjacentDays;
    }
}
