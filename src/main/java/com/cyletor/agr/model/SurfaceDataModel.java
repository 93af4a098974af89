/*
 * Holds one time-stamped data point with two value slots, all kept as unparsed text.
 */
package com.cyletor.agr.model;

public class SurfaceDataModel {
    private String time;
    private String value;
    private String value2;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}
