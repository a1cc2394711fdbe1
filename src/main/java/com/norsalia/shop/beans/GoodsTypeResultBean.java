/*
 * Wraps the goods category answer: result holds the list of GoodsTypeBean.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * Answer of goods.queryGoodsTypeByUp.
 */
public class GoodsTypeResultBean extends com.norsalia.shop.beans.ResultBean {
    /**
     * Means the nested ResultBean; the superclass is named in full because this nested name
     * shadows the top-level one.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<GoodsTypeBean> list;

        public List<GoodsTypeBean> getList() {
            return list;
        }

        public void setList(List<GoodsTypeBean> list) {
            this.list = list;
        }
    }
}
