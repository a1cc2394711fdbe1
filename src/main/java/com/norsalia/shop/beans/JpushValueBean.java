package com.norsalia.shop.beans;

/**
 * Payload of a push: its type and the related id.
 */
public class JpushValueBean {
    private String type;
    private String relId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }
}
