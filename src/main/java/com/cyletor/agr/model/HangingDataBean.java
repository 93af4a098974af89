/*
 * Holds two strings, opmd and optr, and an int type, each read and written through plain accessors
 * with no checks; unset strings stay null and type stays 0.
 */
package com.cyletor.agr.model;

public class HangingDataBean {

    private String opmd;
    private String optr;
    private int type;

    public String getOpmd() {
        return opmd;
    }

    public void setOpmd(String opmd) {
        this.opmd = opmd;
    }

    public String getOptr() {
        return optr;
    }

    public void setOptr(String optr) {
        this.optr = optr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
