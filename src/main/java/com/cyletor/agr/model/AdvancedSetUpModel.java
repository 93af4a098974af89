package com.cyletor.agr.model;

public class AdvancedSetUpModel {
    private String sortName;
    private boolean isShow;
    /**
     * Capitalised field name; its accessors are getType and setType, and isShow pairs with
     * setShow.
     */
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
