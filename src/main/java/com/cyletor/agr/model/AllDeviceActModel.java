package com.cyletor.agr.model;

/**
 * Two strings, operate and snNumber, stored as given and null when unset.
 */
public class AllDeviceActModel {
    private String operate;
    private String snNumber;

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }
}
