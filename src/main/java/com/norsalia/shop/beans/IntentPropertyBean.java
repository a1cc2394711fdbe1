package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * A chosen child property handed to another screen.
 */
public class IntentPropertyBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
