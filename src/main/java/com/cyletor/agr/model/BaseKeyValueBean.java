/*
 * Stores a labelled value for display together with its unit, an image int, an int array, echo and
 * switchIndex, all set by callers.
 */
package com.cyletor.agr.model;

/** A name/value row built on the device screens (not read from the server). */
public class BaseKeyValueBean {
    private String name;
    private String value;
    private String unit;
    private int img;
    /**
     * An int array kept by reference; the class sets no length for it and reads no element of it.
     */
    private int[] unImg;
    private int echo;
    private int switchIndex;

    /**
     * Overload that stores the int as its decimal string, so setValue(5) and setValue("5") leave
     * the same value and getValue always returns a String.
     */
    public void setValue(int value) {
        this.value = String.valueOf(value);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int[] getUnImg() {
        return unImg;
    }

    public void setUnImg(int[] unImg) {
        this.unImg = unImg;
    }

    public int getEcho() {
        return echo;
    }

    public void setEcho(int echo) {
        this.echo = echo;
    }

    public int getSwitchIndex() {
        return switchIndex;
    }

    public void setSwitchIndex(int switchIndex) {
        this.switchIndex = switchIndex;
    }
}
