/*
 * Holds one setting record with plain accessors: an int id, switchOn and hasSingle flags, an int
 * strategy and an int intervalNum.
 */
package com.cyletor.agr.model;

public class EZRealPlaySettingBean {
    private int id;
    private boolean switchOn;
    private boolean hasSingle;
    private int strategy;
    /**
     * Primitive ints and booleans default to 0 and false, so an unset record reads as switched off
     * with strategy 0 and interval 0, and callers cannot tell an unset value from a real zero.
     */
    private int intervalNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public boolean isHasSingle() {
        return hasSingle;
    }

    public void setHasSingle(boolean hasSingle) {
        this.hasSingle = hasSingle;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(int intervalNum) {
        this.intervalNum = intervalNum;
    }
}
