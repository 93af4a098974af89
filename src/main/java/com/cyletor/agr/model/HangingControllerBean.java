/*
 * Mutable model of one hanging controller with int sid, type and status and a text alias. Each int
 * reads 0 and alias null until set, and nothing checks their ranges.
 */
package com.cyletor.agr.model;

public class HangingControllerBean {
    private int sid;
    private int type;
    private String alias;
    private int status;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
