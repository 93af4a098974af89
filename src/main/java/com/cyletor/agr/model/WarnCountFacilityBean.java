/*
 * Holds four integer counters named first through fourth; the second and third are marked as
 * level-two and level-three alarm counts. Being primitive ints, any counter never set stays 0.
 * Accessors store and return values unchanged. Without a toString override, printing an instance
 * shows only the default class name and hash.
 */
package com.cyletor.agr.model;

public class WarnCountFacilityBean {
    /**
     * firstTheDevice : 0
     * fourTheDevice : 9
     * secondTheDevice : 0
     * thirdTheDevice : 0
     */

    private int firstTheDevice;
    private int fourTheDevice;
    private int secondTheDevice; //二级报警
    private int thirdTheDevice; //三级报警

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
