/*
 * Holds two int fields, sid and sst, and a string udid, each with a getter and setter. The ints
 * default to 0, and toString prints all three but quotes only udid.
 */
package com.cyletor.agr.model;

public class ClstBean {
    private int sid;
    private int sst;
    private String udid;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSst() {
        return sst;
    }

    public void setSst(int sst) {
        this.sst = sst;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    @Override
    public String toString() {
        return "ClstBean{" +
                "sid=" + sid +
                ", sst=" + sst +
                ", udid='" + udid + '\'' +
                '}';
    }
}
