/*
 * Describes one settlement period. The SettlementBean, nested two levels deep, carries the start
 * year, start and end times, order count, the money amounts of the settlement and a bill
 * description. The outer class and ResultBean declare no fields, so they only supply the path
 * SettlementResult.ResultBean.SettlementBean by which other code names this type. Every value is a
 * String exactly as set. Nothing here parses, checks or totals the amounts.
 */
package com.norsalia.shop.beans;

/**
 * Settlement periods.
 */
public class SettlementResult {
    /**
     * Declares no fields of its own. Unlike the package's other answer types, nothing in this file
     * extends the common ResultBean, so no result code travels with these classes.
     */
    public static class ResultBean {
        public static class SettlementBean {
            /**
             * Kept apart from startTime. Nothing here derives one from the other, so the two can
             * disagree if they are set that way.
             */
            private String startYear;
            private String startTime;
            private String endTime;
            private String orderQuantity;
            /**
             * The amount fields from here on are independent strings. This class computes no
             * relation between the actual, total, freight, discount, commission, refund and settle
             * amounts, so any total must be worked out by the reader.
             */
            private String actualAmount;
            private String totalAmount;
            private String shopFreight;
            private String platformDiscount;
            private String commAmount;
            private String refundAmount;
            private String settleAmount;
            /**
             * Free text with no length or format rule in this class.
             */
            private String billDescription;

            public String getStartYear() {
                return startYear;
            }

            public void setStartYear(String startYear) {
                this.startYear = startYear;
            }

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

            public String getOrderQuantity() {
                return orderQuantity;
            }

            public void setOrderQuantity(String orderQuantity) {
                this.orderQuantity = orderQuantity;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getShopFreight() {
                return shopFreight;
            }

            public void setShopFreight(String shopFreight) {
                this.shopFreight = shopFreight;
            }

            public String getPlatformDiscount() {
                return platformDiscount;
            }

            public void setPlatformDiscount(String platformDiscount) {
                this.platformDiscount = platformDiscount;
            }

            public String getCommAmount() {
                return commAmount;
            }

            public void setCommAmount(String commAmount) {
                this.commAmount = commAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            public String getBillDescription() {
                return billDescription;
            }

            public void setBillDescription(String billDescription) {
                this.billDescription = billDescription;
            }
        }
    }
}
