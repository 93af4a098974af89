/*
 * Plain holder for one record made of five strings (alarmId, sn, ghouseId, deviceName,
 * isOverlook). Each is read and written through a getter and setter with no checks or defaults, so
 * every field starts as null.
 */
package com.cyletor.agr.model;

public class AsOverlookDevices {
    private String alarmId;
    private String sn;
    private String ghouseId;
    private String deviceName;
    /**
     * isOverlook is kept as a String rather than a boolean, so any text value passes through
     * unchanged and null means it was never set.
     */
    private String isOverlook;


    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getIsOverlook() {
        return isOverlook;
    }

    public void setIsOverlook(String isOverlook) {
        this.isOverlook = isOverlook;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "AsOverlookDevices{" +
                "alarmId='" + alarmId + '\'' +
                ", sn='" + sn + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isOverlook='" + isOverlook + '\'' +
                '}';
    }
}
