/*
 * Holds one goods category with its id, name, sort number, default marker and chosen flag.
 */
package com.norsalia.shop.beans;

/**
 * A goods category; isDefault 1 marks the default one, check the chosen one.
 */
public class GoodsTypeBean {
    private String typeId;
    private String name;
    /**
     * An int, so it is 0 until set.
     */
    private int sort;
    /**
     * Starts at 0, which is not the default marker 1.
     */
    private int isDefault;
    /**
     * Starts false; only setCheck changes it.
     */
    private boolean check;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
