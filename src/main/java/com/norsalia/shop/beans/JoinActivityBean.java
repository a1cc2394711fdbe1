/*
 * Holds one discount activity's start and end times, its limit, and its goods grouped by category
 * in DiscountTypeBean entries.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * A discount activity: dates, limit and goods by category.
 */
public class JoinActivityBean {
    /**
     * Times are plain Strings; this class neither parses nor compares them, so nothing here checks
     * their order.
     */
    private String startTime;
    private String endTime;
    /**
     * Kept as text; nothing here reads it as a number.
     */
    private String limit;
    private List<DiscountTypeBean> list;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public List<DiscountTypeBean> getList() {
        return list;
    }

    public void setList(List<DiscountTypeBean> list) {
        this.list = list;
    }
}
