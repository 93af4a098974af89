/*
 * Holds four separate device counts as ints, each with a getter and setter; nothing relates them
 * or limits their values, and each reads 0 until set.
 */
package com.cyletor.agr.model;

public class DeviceNumberModel {

    /**
     * Declared in the order first, four, second, third; each accessor matches its field name, not
     * the position.
     */
    private int firstTheDevice;
    private int fourTheDevice;
    private int secondTheDevice;
    private int thirdTheDevice;

    public int getFirstTheDevice() {
        return firstTheDevice;
    }

    public void setFirstTheDevice(int firstTheDevice) {
        this.firstTheDevice = firstTheDevice;
    }

    public int getFourTheDevice() {
        return fourTheDevice;
    }

    public void setFourTheDevice(int fourTheDevice) {
        this.fourTheDevice = fourTheDevice;
    }

    public int getSecondTheDevice() {
        return secondTheDevice;
    }

    public void setSecondTheDevice(int secondTheDevice) {
        this.secondTheDevice = secondTheDevice;
    }

    public int getThirdTheDevice() {
        return thirdTheDevice;
    }

    public void setThirdTheDevice(int thirdTheDevice) {
        this.thirdTheDevice = thirdTheDevice;
    }

}
