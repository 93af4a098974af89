/*
 * Carries one control strategy as mutable fields: a name and state, up to three start and end time
 * pairs, an interval, target devices, operation settings, a greenhouse id and a list of
 * CsRequirement conditions. Every scalar is held as a String, including ones that look numeric or
 * boolean, so nothing here parses, range-checks or compares them. A caller that needs a number or
 * a time must convert the text and handle bad input itself. The setters simply replace the stored
 * value, and toString concatenates everything, handing the requirements list to each
 * CsRequirement's own toString.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ControlStrategy {

    /**
     * controlStrategyName : demo
     * state : 1  1/0
     * desc : demo
     * starttimePoint : 12:42
     * endtimePoint : 17:45
     * starttimePoint2 : 16:45
     * endtimePoint2 : 17:45
     * starttimePoint3 : 16:45
     * endtimePoint3 : 17:45
     * intervalLength : 45
     * devType : 1
     * devSns : 示例设备
     * opeType : 1   1/0
     * opeLength : 2506
     * autoClose : 1  0/1
     * ghouseId : 1
     * requirements : [{"envType":"1","chkType":"0","valType":"1","val1":"1","val2":"1","sort":"1","ConsoleId":"1"}]
     */

    private String controlStrategyName;
    private String state;
    private String desc;
    /**
     * The time fields form three start/end pairs, with the unsuffixed pair first and the 2 and 3
     * pairs held as independent fields, so nothing checks that a start comes before its end or
     * that windows do not overlap.
     */
    private String starttimePoint;
    private String endtimePoint;
    private String starttimePoint2;
    private String endtimePoint2;
    private String starttimePoint3;
    private String endtimePoint3;
    /**
     * intervalLength and opeLength are text too: a value such as "45" must be parsed by the
     * caller, and an empty or non-numeric string passes through the setter unchanged.
     */
    private String intervalLength;
    private String devType;
    /**
     * devSns is one String even though its name is plural, so any number of devices shares this
     * single text value.
     */
    private String devSns;
    private String opeType;
    private String opeLength;
    private String autoClose;
    private String ghouseId;
    /**
     * Kept in the order supplied; the sort value inside each CsRequirement is a String and is not
     * used here to reorder the list.
     */
    private List<CsRequirement> requirements;

    public String getControlStrategyName() {
        return controlStrategyName;
    }

    public void setControlStrategyName(String controlStrategyName) {
        this.controlStrategyName = controlStrategyName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStarttimePoint() {
        return starttimePoint;
    }

    public void setStarttimePoint(String starttimePoint) {
        this.starttimePoint = starttimePoint;
    }

    public String getEndtimePoint() {
        return endtimePoint;
    }

    public void setEndtimePoint(String endtimePoint) {
        this.endtimePoint = endtimePoint;
    }

    public String getStarttimePoint2() {
        return starttimePoint2;
    }

    public void setStarttimePoint2(String starttimePoint2) {
        this.starttimePoint2 = starttimePoint2;
    }

    public String getEndtimePoint2() {
        return endtimePoint2;
    }

    public void setEndtimePoint2(String endtimePoint2) {
        this.endtimePoint2 = endtimePoint2;
    }

    public String getStarttimePoint3() {
        return starttimePoint3;
    }

    public void setStarttimePoint3(String starttimePoint3) {
        this.starttimePoint3 = starttimePoint3;
    }

    public String getEndtimePoint3() {
        return endtimePoint3;
    }

    public void setEndtimePoint3(String endtimePoint3) {
        this.endtimePoint3 = endtimePoint3;
    }

    public String getIntervalLength() {
        return intervalLength;
    }

    public void setIntervalLength(String intervalLength) {
        this.intervalLength = intervalLength;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevSns() {
        return devSns;
    }

    public void setDevSns(String devSns) {
        this.devSns = devSns;
    }

    public String getOpeType() {
        return opeType;
    }

    public void setOpeType(String opeType) {
        this.opeType = opeType;
    }

    public String getOpeLength() {
        return opeLength;
    }

    public void setOpeLength(String opeLength) {
        this.opeLength = opeLength;
    }

    public String getAutoClose() {
        return autoClose;
    }

    public void setAutoClose(String autoClose) {
        this.autoClose = autoClose;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this strategy.
     */
    public List<CsRequirement> getRequirements() {
        return requirements;
    }

    public void setRequirements(List<CsRequirement> requirements) {
        this.requirements = requirements;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, so an unset state gives state='null', while
        // requirements is printed unquoted as the list's own text.
        return "ControlStrategy{" +
                "controlStrategyName='" + controlStrategyName + '\'' +
                ", state='" + state + '\'' +
                ", desc='" + desc + '\'' +
                ", starttimePoint='" + starttimePoint + '\'' +
                ", endtimePoint='" + endtimePoint + '\'' +
                ", starttimePoint2='" + starttimePoint2 + '\'' +
                ", endtimePoint2='" + endtimePoint2 + '\'' +
                ", starttimePoint3='" + starttimePoint3 + '\'' +
                ", endtimePoint3='" + endtimePoint3 + '\'' +
                ", intervalLength='" + intervalLength + '\'' +
                ", devType='" + devType + '\'' +
                ", devSns='" + devSns + '\'' +
                ", opeType='" + opeType + '\'' +
                ", opeLength='" + opeLength + '\'' +
                ", autoClose='" + autoClose + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", requirements=" + requirements +
                '}';
    }
}
