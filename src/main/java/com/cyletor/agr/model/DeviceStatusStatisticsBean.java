/*
 * Holds online and notOnline values as floats, both 0.0 until set; nothing here keeps them
 * consistent or non-negative.
 */
package com.cyletor.agr.model;

public class DeviceStatusStatisticsBean {
    private float online;
    private float notOnline;

    public float getOnline() {
        return online;
    }

    public void setOnline(float online) {
        this.online = online;
    }

    public float getNotOnline() {
        return notOnline;
    }

    public void setNotOnline(float notOnline) {
        this.notOnline = notOnline;
    }
}
