/*
 * Holds one order record as a mutable bean of String fields. It covers audit data (creator,
 * updater, their dates and a deletion flag), the greenhouse and land, the species, planting dates
 * and age, subscription, amount, a person referred to as exper, the auditor, state, user name and
 * period details. Every accessor only stores or returns its field, so no value is parsed, checked
 * or derived from another, and fields start as null. The field declarations are split into blocks,
 * with the period fields declared below their accessors.
 */
package com.cyletor.agr.model;

public class OrderModel {

    /**
     * Every field, including ids, dates, amount, plantAge and state, is a String, so each value is
     * kept exactly as it was set. A malformed date or number is stored unchanged and only fails
     * when some caller parses it.
     */
    private String id;
    private String createUser;
    private String createDate;
    private String updateUser;
    private String updateDate;
    /**
     * delFlag is text as well, so checks against it are string comparisons, and a null flag must
     * be handled before calling equals on it.
     */
    private String delFlag;
    private String ghouseId;
    private String landName;
    private String speciesId;
    private String speciesName;
    private String definitionType;

    /**
     * The planting dates and plantAge are Strings, so working out a span between fixplantDate and
     * pullplantDate needs the caller to parse both.
     */
    private String fixplantDate;
    private String pullplantDate;
    private String plantAge;
    private String speciesImag;
    private String ghouseFullname;
    private String cropCategoryDefine;
    private String subscriptionDate;


    /**
     * amount is a String, so totalling several orders means parsing each value first.
     */
    private String amount;
    private String experId;
    private String experName;
    private String auditUser;
    private String auditTime;
    private String state;
    private String userName;
    private String landId;


    /**
     * The landId accessors come first, although the field is declared last in its block.
     */
    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getSpeciesId() {
        return speciesId;
    }

    public void setSpeciesId(String speciesId) {
        this.speciesId = speciesId;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    public String getDefinitionType() {
        return definitionType;
    }

    public void setDefinitionType(String definitionType) {
        this.definitionType = definitionType;
    }

    public String getFixplantDate() {
        return fixplantDate;
    }

    public void setFixplantDate(String fixplantDate) {
        this.fixplantDate = fixplantDate;
    }

    public String getPullplantDate() {
        return pullplantDate;
    }

    public void setPullplantDate(String pullplantDate) {
        this.pullplantDate = pullplantDate;
    }

    public String getPlantAge() {
        return plantAge;
    }

    public void setPlantAge(String plantAge) {
        this.plantAge = plantAge;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExperId() {
        return experId;
    }

    public void setExperId(String experId) {
        this.experId = experId;
    }

    public String getExperName() {
        return experName;
    }

    public void setExperName(String experName) {
        this.experName = experName;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * These accessors use the period fields declared further down; a method can refer to a field
     * declared later in its class.
     */
    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getDayToFix() {
        return dayToFix;
    }

    public void setDayToFix(String dayToFix) {
        this.dayToFix = dayToFix;
    }

    public String getDayOfPeriod() {
        return dayOfPeriod;
    }

    public void setDayOfPeriod(String dayOfPeriod) {
        this.dayOfPeriod = dayOfPeriod;
    }

    /**
     * dayToFix and dayOfPeriod are Strings rather than ints, so any day arithmetic has to parse
     * them first.
     */
    private String periodId;
    private String periodName;
    private String dayToFix;
    private String dayOfPeriod;

    public String getSpeciesImag() {
        return speciesImag;
    }

    public void setSpeciesImag(String speciesImag) {
        this.speciesImag = speciesImag;
    }

    public String getGhouseFullname() {
        return ghouseFullname;
    }

    public void setGhouseFullname(String ghouseFullname) {
        this.ghouseFullname = ghouseFullname;
    }

    public String getCropCategoryDefine() {
        return cropCategoryDefine;
    }

    public void setCropCategoryDefine(String cropCategoryDefine) {
        this.cropCategoryDefine = cropCategoryDefine;
    }

    /**
     * Builds a single line with 29 of the 30 fields, each quoted. landId is not part of the text,
     * and null values print as null.
     */
    @Override
    public String toString() {
        return "OrderModel{" +
                "id='" + id + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", landName='" + landName + '\'' +
                ", speciesId='" + speciesId + '\'' +
                ", speciesName='" + speciesName + '\'' +
                ", definitionType='" + definitionType + '\'' +
                ", fixplantDate='" + fixplantDate + '\'' +
                ", pullplantDate='" + pullplantDate + '\'' +
                ", plantAge='" + plantAge + '\'' +
                ", speciesImag='" + speciesImag + '\'' +
                ", ghouseFullname='" + ghouseFullname + '\'' +
                ", cropCategoryDefine='" + cropCategoryDefine + '\'' +
                ", subscriptionDate='" + subscriptionDate + '\'' +
                ", amount='" + amount + '\'' +
                ", experId='" + experId + '\'' +
                ", experName='" + experName + '\'' +
                ", auditUser='" + auditUser + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", state='" + state + '\'' +
                ", userName='" + userName + '\'' +
                ", periodId='" + periodId + '\'' +
                ", periodName='" + periodName + '\'' +
                ", dayToFix='" + dayToFix + '\'' +
                ", dayOfPeriod='" + dayOfPeriod + '\'' +
                '}';
    }
}
