package com.cyletor.agr.model;

import java.util.List;

/**
 * Even the numeric-looking values here are Strings, such as repeatRemindsNumber,
 * repeatRemindsInterval and delayAlarm. Convert them before doing arithmetic, and expect null when
 * unset.
 */
public class AlarmRuleModel {

    private String id;
    private String strategyName;
    /**
     * Stored as text exactly as received. Integer.parseInt on it throws NumberFormatException for
     * null or non-numeric input.
     */
    private String repeatRemindsNumber;
    private String repeatRemindsInterval;
    private String alarmType;
    private String delayAlarm;
    private String state;
    private String greenId;
    private String description;
    /**
     * Null until set; the list is held by reference, not copied.
     */
    private List<AlarmItemModel> alarmitems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getRepeatRemindsNumber() {
        return repeatRemindsNumber;
    }

    public void setRepeatRemindsNumber(String repeatRemindsNumber) {
        this.repeatRemindsNumber = repeatRemindsNumber;
    }

    public String getRepeatRemindsInterval() {
        return repeatRemindsInterval;
    }

    public void setRepeatRemindsInterval(String repeatRemindsInterval) {
        this.repeatRemindsInterval = repeatRemindsInterval;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getDelayAlarm() {
        return delayAlarm;
    }

    public void setDelayAlarm(String delayAlarm) {
        this.delayAlarm = delayAlarm;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGreenId() {
        return greenId;
    }

    public void setGreenId(String greenId) {
        this.greenId = greenId;
    }

    public List<AlarmItemModel> getAlarmitems() {
        return alarmitems;
    }

    public void setAlarmitems(List<AlarmItemModel> alarmitems) {
        this.alarmitems = alarmitems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Prints every field, and the alarmitems list through the toString of each element.
     */
    @Override
    public String toString() {
        return "AlarmRuleModel{" +
                "id='" + id + '\'' +
                ", strategyName='" + strategyName + '\'' +
                ", repeatRemindsNumber='" + repeatRemindsNumber + '\'' +
                ", repeatRemindsInterval='" + repeatRemindsInterval + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", delayAlarm='" + delayAlarm + '\'' +
                ", state='" + state + '\'' +
                ", greenId='" + greenId + '\'' +
                ", description='" + description + '\'' +
                ", alarmitems=" + alarmitems +
                '}';
    }
}
