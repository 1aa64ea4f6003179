/*
 * Holds one page of results: the current page number, the page size, the total count and the
 * records of type T.
 */
package com.sdk.a3rd.api.vo.results;

import java.util.List;

public class PageResultVO<T> {
    /**
     * 当前页
     */
    private int current;
    /**
     * 数据
     */
    private List<T> records;
    /**
     * pageSize
     */
    private int size;
    /**
     * 总数
     */
    private int total;

    /**
     * The int field is widened to long on return, while setCurrent takes an int.
     */
    public long getCurrent() {
        return current;
    }
    public List<T> getRecords() {
        return records;
    }
    public int getSize() {
        return size;
    }
    /**
     * A primitive int, so an unset total reads 0.
     */
    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
    public void setRecords(List<T> records) {
        this.records = records;
    }
    public void setSize(int size) {
        this.size = size;
    }
    public void setTotal(int total) {
        this.total = total;
    }
}
