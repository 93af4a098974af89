package com.cyletor.agr.model;

/**
 * Every field, ids included, is a String stored as received. Nothing here parses alarmDate or
 * checks the ids, and unset fields are null.
 */
public class AlarmLogModel {

    private String id;
    private String asId;
    /**
     * Kept as text, so sorting by it compares characters rather than dates.
     */
    private String alarmDate;
    private String pushChannel;
    private String logData;
    private String logDesc;
    private String userName;
    private String ghouseId;
    private String serviceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAsId() {
        return asId;
    }

    public void setAsId(String asId) {
        this.asId = asId;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public String getLogData() {
        return logData;
    }

    public void setLogData(String logData) {
        this.logData = logData;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
