/*
 * Holds one data point as private fields exposed only through a matching getter and setter each,
 * with no validation or derived values, so any reading that is never set stays at 0.
 */
package com.cyletor.agr.model;

/** One day of accumulated temperature: unit is the date label, val..val5 the readings. */
public class AccumulatedTemperatureBean {
    private String unit;
    private double val;
    private double val2;
    private double val3;
    /**
     * val4 and val5 are float, unlike the double val to val3, so values stored in them keep only
     * about seven significant digits.
     */
    private float val4;
    private float val5;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getVal() {
        return val;
    }

    public void setVal(double val) {
        this.val = val;
    }

    public double getVal2() {
        return val2;
    }

    public void setVal2(double val2) {
        this.val2 = val2;
    }

    public double getVal3() {
        return val3;
    }

    public void setVal3(double val3) {
        this.val3 = val3;
    }

    public float getVal4() {
        return val4;
    }

    public void setVal4(float val4) {
        this.val4 = val4;
    }

    public float getVal5() {
        return val5;
    }

    public void setVal5(float val5) {
        this.val5 = val5;
    }
}
