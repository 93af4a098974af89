/*
 * Pairs a name with two int counts, num and onlineNum, both 0 until set.
 */
package com.cyletor.agr.model;

public class DeviceOnlineStateModel {
    private String name;
    private int num;
    /**
     * Nothing keeps onlineNum at or below num, and onlineNum / num is integer division that throws
     * when num is 0, so cast and guard before computing a ratio.
     */
    private int onlineNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }
}
