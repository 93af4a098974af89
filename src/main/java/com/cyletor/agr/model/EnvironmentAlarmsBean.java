/*
 * Holds one alarm rule for an environment element: a key and a display name, plus two pairs of
 * expression and value, first and second. Every field is a String, so a caller comparing values as
 * numbers must parse them and handle a null or non-numeric value.
 */
package com.cyletor.agr.model;

public class EnvironmentAlarmsBean {

    private String elementKey;
    private String elementName;
    /**
     * firstAlarmExpression goes with firstValue and secondAlarmExpression with secondValue; the
     * bean neither links nor checks them, so callers must keep each pair consistent.
     */
    private String firstAlarmExpression;
    private String firstValue;
    private String secondAlarmExpression;
    private String secondValue;

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getFirstAlarmExpression() {
        return firstAlarmExpression;
    }

    public void setFirstAlarmExpression(String firstAlarmExpression) {
        this.firstAlarmExpression = firstAlarmExpression;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getSecondAlarmExpression() {
        return secondAlarmExpression;
    }

    public void setSecondAlarmExpression(String secondAlarmExpression) {
        this.secondAlarmExpression = secondAlarmExpression;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
