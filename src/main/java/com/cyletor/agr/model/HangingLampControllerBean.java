/*
 * Mutable model of hanging lamp controller settings made of nine ints, each 0 until set.
 * Implementing Serializable lets the whole object pass through Java serialization; no field is
 * transient, so all nine are written. Nothing here checks ranges, so values such as shour, smin,
 * ehour and emin are kept exactly as given.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class HangingLampControllerBean implements Serializable {
    private int sid;
    private int type;
    private int act;
    private int per;
    private int sta;
    private int shour;
    private int smin;
    private int ehour;
    private int emin;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getSta() {
        return sta;
    }

    public void setSta(int sta) {
        this.sta = sta;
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
