/*
 * Holds one service order record as a plain mutable bean, with eleven private fields, each read
 * and written through its own getter and setter and none validated, plus a toString that prints
 * them all. Dates, ages and identifiers are kept as raw Strings, so any parsing or format checking
 * falls to the caller.
 */
package com.cyletor.agr.model;

public class ServiceOrderModel {

    private String serverId;
    private String fixPlantDate;
    private String periodName;
    /**
     * Boxed Integer rather than int, so it stays null until set. Using it in arithmetic, or
     * comparing it with == against an int, unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer dayOfPeriod;
    private String type;
    private String state;
    private String ghouseFullname;
    private String plantAge;
    private String attachment1;
    private String ghouseId;
    /**
     * Stored as a String even though dayOfPeriod is numeric, so the two cannot be compared or
     * subtracted without parsing this one first.
     */
    private String dayToFix;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getFixPlantDate() {
        return fixPlantDate;
    }

    public void setFixPlantDate(String fixPlantDate) {
        this.fixPlantDate = fixPlantDate;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public Integer getDayOfPeriod() {
        return dayOfPeriod;
    }

    public void setDayOfPeriod(Integer dayOfPeriod) {
        this.dayOfPeriod = dayOfPeriod;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGhouseFullname() {
        return ghouseFullname;
    }

    public void setGhouseFullname(String ghouseFullname) {
        this.ghouseFullname = ghouseFullname;
    }

    public String getPlantAge() {
        return plantAge;
    }

    public void setPlantAge(String plantAge) {
        this.plantAge = plantAge;
    }

    public String getAttachment1() {
        return attachment1;
    }

    public void setAttachment1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getDayToFix() {
        return dayToFix;
    }

    public void setDayToFix(String dayToFix) {
        this.dayToFix = dayToFix;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and dayOfPeriod is not. A null String prints
        // as serverId='null', which looks the same as the literal text null.
        return "ServiceOrderModel{" +
                "serverId='" + serverId + '\'' +
                ", fixPlantDate='" + fixPlantDate + '\'' +
                ", periodName='" + periodName + '\'' +
                ", dayOfPeriod=" + dayOfPeriod +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", ghouseFullname='" + ghouseFullname + '\'' +
                ", plantAge='" + plantAge + '\'' +
                ", attachment1='" + attachment1 + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", dayToFix='" + dayToFix + '\'' +
                '}';
    }
}
