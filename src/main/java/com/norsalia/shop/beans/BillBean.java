/*
 * Holds one settlement bill as plain values for display. Every field is a String, set and read as
 * given; nothing here parses, checks or computes amounts, so any format or null passes straight
 * through.
 */
package com.norsalia.shop.beans;

/**
 * A settlement bill of one cycle.
 */
public class BillBean {
    private String billId;
    /**
     * The cycle the bill covers, as text; its format is not checked here.
     */
    private String cycle;
    /**
     * Order count kept as text, like the amounts below; callers that need a number must parse it.
     */
    private String orderQuantity;
    private String totalAmount;
    /**
     * The amount fields are independent; settleAmount and actualAmount are not derived from the
     * others in this class.
     */
    private String commAmount;
    private String shopDiscount;
    private String settleAmount;
    private String actualAmount;
    private String shopFreight;
    /**
     * Free text about the bill; null until set.
     */
    private String billDescription;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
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

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getShopFreight() {
        return shopFreight;
    }

    public void setShopFreight(String shopFreight) {
        this.shopFreight = shopFreight;
    }

    public String getBillDescription() {
        return billDescription;
    }

    public void setBillDescription(String billDescription) {
        this.billDescription = billDescription;
    }
}
