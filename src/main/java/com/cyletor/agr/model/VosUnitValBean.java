/*
 * Pairs a unit string with a float val; as a float, the value keeps only about seven significant
 * decimal digits.
 */
package com.cyletor.agr.model;

public class VosUnitValBean {
    private String unit;
    private float val;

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
}
