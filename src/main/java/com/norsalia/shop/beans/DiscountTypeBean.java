/*
 * Groups the goods of a discount activity under one category, with its id and name;
 * JoinActivityBean holds a list of these.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * A category of a discount activity with its goods.
 */
public class DiscountTypeBean {
    private String typeId;
    private String typeName;
    /**
     * Null until set; the list is stored and returned as is, not copied.
     */
    private List<GoodsBean> goodsList;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
