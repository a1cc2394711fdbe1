/*
 * Holds the parsed answer of the print-ticket query. It carries the common result code and text
 * inherited from ResultBean, plus one PrintDataBean with the printer settings, the order's header
 * fields and its goods lines. Every value is kept as a String, so amounts, counts and the printer
 * type reach the printing code as text and must be parsed there. The classes only store what their
 * setters are given. Getters hand back those same objects, the goods list included, without
 * copying.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * Answer of order.queryOrderPrint.
 */
public class PrintDataResult extends ResultBean {
    /**
     * Set only through setResult. Nothing in this class ties it to resultcode, so a reader checks
     * the code before relying on this value.
     */
    private PrintDataBean result;

    public PrintDataBean getResult() {
        return result;
    }

    public void setResult(PrintDataBean result) {
        this.result = result;
    }

    /**
     * An order's ticket with the shop's printer settings (appType 1 Bluetooth, 2 Wi-Fi; configinfo "host,port").
     */
    public static class PrintDataBean {
        /**
         * Stored as text, so a test against the printer types named in the class comment must
         * compare strings such as "1", not ints.
         */
        private String appType;
        /**
         * Text like every field here, so a caller that needs a count must parse it and cope with
         * null or non-digit values.
         */
        private String printTimes;
        /**
         * One string holding both parts, which a reader splits at the comma. A value with no comma
         * splits into one piece and yields no port.
         */
        private String configinfo;
        private String shopName;
        private String orderCode;
        private String createTime;
        private String totalAmount;
        private String address;
        private String remark;
        /**
         * The getter returns this same List object. It stays null until setGoodsList is called.
         */
        private List<GoodsBean> goodsList;

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getPrintTimes() {
            return printTimes;
        }

        public void setPrintTimes(String printTimes) {
            this.printTimes = printTimes;
        }

        public String getConfiginfo() {
            return configinfo;
        }

        public void setConfiginfo(String configinfo) {
            this.configinfo = configinfo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One ticket line: name, quantity and price, all as text, so a line total needs both
         * numbers parsed first.
         */
        public static class GoodsBean {
            private String goodsName;
            private String goodsNum;
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
