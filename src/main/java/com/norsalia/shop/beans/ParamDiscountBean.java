/*
 * Carries one good's id and discount amount as Strings, the same two values a GoodsBean holds, for
 * sending with the activity update.
 */
package com.norsalia.shop.beans;

/**
 * One good's discount as sent with wactivity.updateAppActivityGoods.
 */
public class ParamDiscountBean {
    private String goodsId;
    private String discountAmount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
