/*
 * Nests the shapes for coupon check records. The outer class and ResultBean hold no fields; only
 * RecordListBean carries values, each a String passed through unchanged.
 */
package com.norsalia.shop.beans;

/**
 * Check records of coupons.
 */
public class CheckRecordsResult {
    /**
     * Inside this file the name ResultBean means this nested class, which shadows the package's
     * top-level ResultBean.
     */
    public static class ResultBean {
        public static class RecordListBean {
            private String goodsName;
            private String checkTime;
            /**
             * Price is kept as text, not a number.
             */
            private String price;
            private String goodsType;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
