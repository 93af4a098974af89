/*
 * Holds five int values with a getter and setter for each; no setter checks a range, so any int,
 * negatives included, is stored as given, and each field reads 0 until it is set.
 */
package com.cyletor.agr.model;

public class WeatherSettingBean {
    private int tt;
    private int shour;
    private int smin;
    private int ehour;
    private int emin;

    public int getTt() {
        return tt;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public int getShour() {
        return shour;
    }

    public void setShour(int shour) {
        this.shour = shour;
    }

    public int getSmin() {
        return smin;
    }

    public void setSmin(int smin) {
        this.smin = smin;
    }

    public int getEhour() {
        return ehour;
    }

    public void setEhour(int ehour) {
        this.ehour = ehour;
    }

    public int getEmin() {
        return emin;
    }

    public void setEmin(int emin) {
        this.emin = emin;
    }
}
