/*
 * Holds a unit string and two floats, val and val2, through plain accessors; the floats stay 0.0
 * until set, while unit stays null.
 */
package com.cyletor.agr.model;

public class AtLinesBean {
    private String unit;
    private float val;
    private float val2;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }

    public float getVal2() {
        return val2;
    }

    public void setVal2(float val2) {
        this.val2 = val2;
    }
}
