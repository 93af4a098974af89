/*
 * Plain data holder for a float fd, a String ie and an int tt, each read and written only through
 * its getter and setter with no checks.
 */
package com.cyletor.agr.model;

public class DiameterSettingBean {

    private float fd;
    private String ie;
    private int tt;

    public float getFd() {
        return fd;
    }

    public void setFd(float fd) {
        this.fd = fd;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public int getTt() {
        return tt;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }
}
