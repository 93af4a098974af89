/*
 * Holds one level entry made of a levelName string, a float growStartingAt and a triggerMonthDay
 * string, all stored and returned as given; the triggerMonthDay text is never parsed into a date
 * here.
 */
package com.cyletor.agr.model;

public class InsectLevelsBean {

    private String triggerMonthDay;
    private float growStartingAt;
    private String levelName;

    public String getTriggerMonthDay() {
        return triggerMonthDay;
    }

    public void setTriggerMonthDay(String triggerMonthDay) {
        this.triggerMonthDay = triggerMonthDay;
    }

    public float getGrowStartingAt() {
        return growStartingAt;
    }

    public void setGrowStartingAt(float growStartingAt) {
        this.growStartingAt = growStartingAt;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
