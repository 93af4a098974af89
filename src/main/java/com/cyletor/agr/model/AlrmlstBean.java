package com.cyletor.agr.model;

/**
 * Three strings and an int. cur reads 0 when unset, while alarm, at and ah read null.
 */
public class AlrmlstBean {

    private String alarm;
    private int cur;
    private String at;
    private String ah;

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    /**
     * The printed prefix is alrmlstBean in lowercase, not the class name.
     */
    @Override
    public String toString() {
        return "alrmlstBean{" +
                "alarm='" + alarm + '\'' +
                ", cur=" + cur +
                ", at='" + at + '\'' +
                ", ah='" + ah + '\'' +
                '}';
    }
}
