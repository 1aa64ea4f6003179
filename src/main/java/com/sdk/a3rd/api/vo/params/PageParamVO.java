/*
 * Base request fields plus paging and filter values for a list query.
 */
package com.sdk.a3rd.api.vo.params;

public class PageParamVO extends BaseParamVO {
    /**
     * Boxed Integer, null when unset; unboxing a null current or size into an int throws
     * NullPointerException.
     */
    private Integer current;

    private Integer size;

    /**
     * The type and incomeType values are free-form Strings; no allowed values are checked here.
     */
    private String type;

    private String incomeType;

    public Integer getCurrent() {
        return current;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public Integer getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }
}
