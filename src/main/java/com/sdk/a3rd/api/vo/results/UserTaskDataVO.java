package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;
import java.util.List;

/**
 * The user's ad task progress for the day, with the day's ad records.
 */
public class UserTaskDataVO {
    /**
     * 当天广告记录
     */
    private List<UserDayAdRecordsVO> adRecordList;
    /**
     * 广告任务总数
     */
    private Integer adTaskTotal;
    /**
     * 金币数量
     */
    private BigDecimal coinNum;
    /**
     * 已完成广告数
     */
    private Integer userAdTotal;

    public List<UserDayAdRecordsVO> getAdRecordList() {
        return adRecordList;
    }
    public Integer getAdTaskTotal() {
        return adTaskTotal;
    }
    public BigDecimal getCoinNum() {
        return coinNum;
    }
    public Integer getUserAdTotal() {
        return userAdTotal;
    }
}
