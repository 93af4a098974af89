/*
 * Carries one alarm message as three strings: the equipment name, its serial number and the alarm
 * text. Accessors store and return values as given. Without a toString override, printing an
 * instance shows only the default class name and hash.
 */
package com.cyletor.agr.model;

public class WarnFarmMessageBean {

    /**
     * equipmentName : 测试设备
     * snNumber : 10292ED2D31A
     * alarmInfo : sfgmsfkl
     */

    private String equipmentName;
    private String snNumber;
    private String alarmInfo;

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public String getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }
}
