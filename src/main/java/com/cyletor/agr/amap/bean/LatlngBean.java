/*
 * An immutable latitude and longitude pair in degrees. It has no setters, so each position is a
 * new object.
 */
package com.cyletor.agr.amap.bean;

/** 经纬度 */
public class LatlngBean {

    private double latitude;
    private double longitude;

    public LatlngBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
