/*
 * Wraps the feedback answer: result holds a list of FanKuiBean.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;

/**
 * Answer of readShop.queryOrderAfter.
 */
public class FanKuiResultBean extends com.norsalia.shop.beans.ResultBean {
    /**
     * ResultBean here is the nested class; the superclass is named in full because this nested
     * name shadows the top-level one.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private ArrayList<FanKuiBean> list;

        public ArrayList<FanKuiBean> getList() {
            return list;
        }

        public void setList(ArrayList<FanKuiBean> list) {
            this.list = list;
        }
    }
}
