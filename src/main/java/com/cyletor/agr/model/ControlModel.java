/*
 * Holds a control strategy record as five Strings (id, controlStrategyName, createCate, desc and
 * state) with plain accessors and no validation.
 */
package com.cyletor.agr.model;

public class ControlModel {
    private String id;
    private String controlStrategyName;
    private String createCate;
    private String desc;
    /**
     * The state is free text, not an enum or a number, so any check on it is a string comparison
     * and unknown values pass through unchecked.
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getControlStrategyName() {
        return controlStrategyName;
    }

    public void setControlStrategyName(String controlStrategyName) {
        this.controlStrategyName = controlStrategyName;
    }

    public String getCreateCate() {
        return createCate;
    }

    public void setCreateCate(String createCate) {
        this.createCate = createCate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
