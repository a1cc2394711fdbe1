/*
 * Groups one year's bills: the year as text and the list of BillBean entries. The list is returned
 * as stored and is null until setBillList is called.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * A year's settlement bills.
 */
public class SettleYearBean {
    private String year;
    private List<BillBean> billList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<BillBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillBean> billList) {
        this.billList = billList;
    }
}
