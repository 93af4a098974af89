package com.cyletor.agr.model;

/**
 * Plain holder for an activity record. Setters store values unchanged, and nothing here validates
 * them.
 */
public class ActivityBean {

    private String activityName;
    private int companyId;
    /**
     * Kept as a string exactly as received. Nothing here parses it or checks that it falls after
     * startEffectiveDate.
     */
    private String endEffectiveDate;
    private int id;
    /**
     * Stored as given, with no format check.
     */
    private String jumpAddress;
    private String pic;
    /**
     * Raw code with no meaning assigned in this class. popupType, stopCondition and
     * triggerCondition all read 0 when never set.
     */
    private int popupType;
    private String remark;
    private String startEffectiveDate;
    private int stopCondition;
    private int triggerCondition;
    private String xmlFile;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getEndEffectiveDate() {
        return endEffectiveDate;
    }

    public void setEndEffectiveDate(String endEffectiveDate) {
        this.endEffectiveDate = endEffectiveDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpAddress() {
        return jumpAddress;
    }

    public void setJumpAddress(String jumpAddress) {
        this.jumpAddress = jumpAddress;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartEffectiveDate() {
        return startEffectiveDate;
    }

    public void setStartEffectiveDate(String startEffectiveDate) {
        this.startEffectiveDate = startEffectiveDate;
    }

    public int getStopCondition() {
        return stopCondition;
    }

    public void setStopCondition(int stopCondition) {
        this.stopCondition = stopCondition;
    }

    public int getTriggerCondition() {
        return triggerCondition;
    }

    public void setTriggerCondition(int triggerCondition) {
        this.triggerCondition = triggerCondition;
    }

    public String getXmlFile() {
        return xmlFile;
    }

    public void setXmlFile(String xmlFile) {
        this.xmlFile = xmlFile;
    }
}
