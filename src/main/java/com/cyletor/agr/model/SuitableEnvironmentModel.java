/*
 * Holds a current value with its unit, a working range and optional limit bounds.
 */
package com.cyletor.agr.model;

public class SuitableEnvironmentModel {
    private String unit;
    private Double val;
    /**
     * The range bounds are primitive floats, so an absent bound reads as 0.0 rather than null.
     * Nothing checks minVal <= maxVal.
     */
    private float maxVal;
    private float minVal;
    /**
     * The limits are boxed Floats and may be null, unlike the range bounds above. The current
     * value is a nullable Double that this class does not compare with either pair.
     */
    private Float maxLimitVal;
    private Float minLimitVal;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getVal() {
        return val;
    }

    public void setVal(Double val) {
        this.val = val;
    }

    public float getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
    }

    public float getMinVal() {
        return minVal;
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
    }

    public Float getMaxLimitVal() {
        return maxLimitVal;
    }

    public void setMaxLimitVal(Float maxLimitVal) {
        this.maxLimitVal = maxLimitVal;
    }

    public Float getMinLimitVal() {
        return minLimitVal;
    }

    public void setMinLimitVal(Float minLimitVal) {
        this.minLimitVal = minLimitVal;
    }
}
