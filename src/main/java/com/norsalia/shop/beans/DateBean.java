/*
 * Pairs a weekday's text with a checked flag; the flag starts false until setCheck is called.
 */
package com.norsalia.shop.beans;

/**
 * A weekday and whether it is checked.
 */
public class DateBean {
    private String date;
    private boolean check;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
