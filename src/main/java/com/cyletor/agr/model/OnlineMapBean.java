/*
 * Holds two int counts, online and notOnline, both 0 until set; any total or ratio is left to
 * callers to compute.
 */
package com.cyletor.agr.model;

public class OnlineMapBean {
    private int online;
    private int notOnline;

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getNotOnline() {
        return notOnline;
    }

    public void setNotOnline(int notOnline) {
        this.notOnline = notOnline;
    }
}
