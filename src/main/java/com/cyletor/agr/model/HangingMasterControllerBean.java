/*
 * Mutable model of one hanging master controller shown as a child row in a multi-type list.
 * getItemType returns 1, while HangingNameSettingModel, which holds these beans as its sub items,
 * returns 0, so an adapter can tell the two row kinds apart.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HangingMasterControllerBean implements MultiItemEntity {
    private int sid;
    private int type;
    private int addr;
    private int ch1;
    private int ch2;
    private String alias;

    @Override
    public int getItemType() {
        // Fixed for every instance, whatever the type field holds; the int type field does not
        // affect it.
        return 1;
    }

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

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public int getCh1() {
        return ch1;
    }

    public void setCh1(int ch1) {
        this.ch1 = ch1;
    }

    public int getCh2() {
        return ch2;
    }

    public void setCh2(int ch2) {
        this.ch2 = ch2;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
