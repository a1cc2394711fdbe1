/*
 * Holds one good in a discount activity: its id, name, price and discount amount, all as Strings
 * passed through unchanged.
 */
package com.norsalia.shop.beans;

/**
 * A good of a discount activity with its discount.
 */
public class GoodsBean {
    private String goodsId;
    private String goodsName;
    /**
     * Price kept as text; nothing here checks it.
     */
    private String goodsPrice;
    /**
     * Text, not a number; ParamDiscountBean carries the same goodsId and discountAmount pair.
     */
    private String discountAmount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
