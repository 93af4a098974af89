/*
 * Holds a reply of three values, the two Strings ie and ack and tm as a long, each reached through
 * plain accessors with no checks.
 */
package com.cyletor.agr.model;

/**
 * @ClassName: OperationReturnsModel
 * @Description: 操作返回实体bean类
 */
public class OperationReturnsModel {

    private String ie;
    private String ack;
    private long tm;

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public long getTm() {
        return tm;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }
}
