/*
 * Holds the parsed answer of the settlement-detail query. It carries the common code and text from
 * the package's ResultBean, plus a nested ResultBean holding the bill's summary in InfoBean and
 * its order lines in ListBean. The nested class reuses the simple name ResultBean, so inside this
 * file that name means the nested class. That is why the parent must be written with its full
 * package name. All values are Strings, and the getters return the stored objects unchanged.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * Answer of readSettle.queryPcSettleDetail: the bill's info and one page of its order lines.
 */
public class SettleDetailResultBean extends com.norsalia.shop.beans.ResultBean {
    /**
     * Its type is the nested ResultBean declared below, not the common answer class that this file
     * extends.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Shadows the package's ResultBean for all code inside this file. Code outside reaches it as
     * SettleDetailResultBean.ResultBean.
     */
    public static class ResultBean {
        private InfoBean info;
        /**
         * Holds only the lines handed to setList, which is one page as the class comment says. It
         * is null until setList is called.
         */
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class InfoBean {
            /**
             * The bill's date and amount are plain strings. Nothing here parses or formats them,
             * so they are shown exactly as received.
             */
            private String billTime;
            private String sAmount;
            private String isShow;

            public String getBillTime() {
                return billTime;
            }

            public void setBillTime(String billTime) {
                this.billTime = billTime;
            }

            public String getSAmount() {
                return sAmount;
            }

            public void setSAmount(String sAmount) {
                this.sAmount = sAmount;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * One order's row in the bill. Its amounts are separate strings, and nothing here checks
         * that total, commission, discount and freight lead to settleAmount.
         */
        public static class ListBean {
            private String orderId;
            private String orderCode;
            private String totalAmount;
            private String commAmount;
            private String shopDiscount;
            private String settleAmount;
            private String dispatchType;
            private String shopFreight;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getCommAmount() {
                return commAmount;
            }

            public void setCommAmount(String commAmount) {
                this.commAmount = commAmount;
            }

            public String getShopDiscount() {
                return shopDiscount;
            }

            public void setShopDiscount(String shopDiscount) {
                this.shopDiscount = shopDiscount;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            public String getDispatchType() {
                return dispatchType;
            }

            public void setDispatchType(String dispatchType) {
                this.dispatchType = dispatchType;
            }

            public String getShopFreight() {
                return shopFreight;
            }

            public void setShopFreight(String shopFreight) {
                this.shopFreight = shopFreight;
            }
        }
    }
}
