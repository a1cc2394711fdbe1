package com.norsalia.shop.beans;

/**
 * One row of an action sheet.
 */
public class SheetItemBean {
    private String name;

    public SheetItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
