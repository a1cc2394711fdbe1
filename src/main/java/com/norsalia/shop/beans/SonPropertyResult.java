/*
 * SonProperty pairs a child property's id and name with a selected flag, which starts false. The
 * outer class has no members of its own and only serves to name the nested type.
 */
package com.norsalia.shop.beans;

/**
 * Child properties of a goods property.
 */
public class SonPropertyResult {
    public static class SonProperty {
        private String proId;
        private String name;
        private boolean selected;

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
