/*
 * Holds the activity detail answer: the common fields from ResultBean plus the JoinActivityBean in
 * result.
 */
package com.norsalia.shop.beans;

/**
 * Answer of ractivity.queryAppActivityDetail.
 */
public class ActDetailResultBean extends ResultBean {
    private JoinActivityBean result;

    public JoinActivityBean getResult() {
        return result;
    }

    public void setResult(JoinActivityBean result) {
        this.result = result;
    }
}
