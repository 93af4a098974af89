/*
 * Holds one environmental statistic: an ekey and ename pair with maximum, minimum and average
 * values.
 */
package com.cyletor.agr.model;

public class RetrospectEnvironmentalV2Model {
    private String ekey;
    private String ename;
    /**
     * The values are primitive doubles, so a missing value reads as 0.0. Nothing enforces minValue
     * <= avgValue <= maxValue.
     */
    private double maxValue;
    private double minValue;
    private double avgValue;

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(double avgValue) {
        this.avgValue = avgValue;
    }
}
