/*
 * Groups the values named in its field comments in a mutable bean of fifteen fields: land,
 * species, definition, planting, pulling and subscription dates, age, amount, expert, reviewer,
 * review time, state, username and standId. Every field is a String except amount, and no setter
 * validates or converts its input. Date order, allowed state values and the meaning of standId are
 * therefore left to whatever code fills the bean.
 */
package com.cyletor.agr.model;

/**
 * Does not implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
public class SignatureInfoModel {

    private String landId;      //地皮
    private String speciesId;   //物种
    private String definitionType;      //定义类型
    private String definitionId;        //定义Id
    /**
     * The four date-like fields from here down, and auditTime, are plain Strings. Nothing checks
     * that the pulling date falls after the planting date, so callers comparing them must parse
     * them first.
     */
    private String fixPlantDate;      //定植日期
    private String pullPlantDate;   //拔苗日期
    private String plantAge;      //苗龄
    private String subscriptionDate;        //申购日期
    /**
     * Boxed Integer, so a missing amount is null rather than 0. Unboxing it, for example in amount
     * * price, throws NullPointerException when it is null.
     */
    private Integer amount;         //数量
    private String experId;         //专家
    private String auditUser;       //审核
    private String auditTime;      //审核时间
    /**
     * Free text with no set of allowed values enforced here, so any code branching on it must
     * handle unexpected or null values.
     */
    private String state;       //状态
    private String username;
    private String standId;

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getSpeciesId() {
        return speciesId;
    }

    public void setSpeciesId(String speciesId) {
        this.speciesId = speciesId;
    }

    public String getDefinitionType() {
        return definitionType;
    }

    public void setDefinitionType(String definitionType) {
        this.definitionType = definitionType;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public String getFixPlantDate() {
        return fixPlantDate;
    }

    public void setFixPlantDate(String fixPlantDate) {
        this.fixPlantDate = fixPlantDate;
    }

    public String getPullPlantDate() {
        return pullPlantDate;
    }

    public void setPullPlantDate(String pullPlantDate) {
        this.pullPlantDate = pullPlantDate;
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

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getExperId() {
        return experId;
    }

    public void setExperId(String experId) {
        this.experId = experId;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }

    @Override
    public String toString() {
        // Only amount is printed without quotes, since it is the single non-String field. Every
        // other field prints a null as 'null' inside quotes.
        return "SignatureInfoModel{" +
                "landId='" + landId + '\'' +
                ", speciesId='" + speciesId + '\'' +
                ", definitionType='" + definitionType + '\'' +
                ", definitionId='" + definitionId + '\'' +
                ", fixPlantDate='" + fixPlantDate + '\'' +
                ", pullPlantDate='" + pullPlantDate + '\'' +
                ", plantAge='" + plantAge + '\'' +
                ", subscriptionDate='" + subscriptionDate + '\'' +
                ", amount=" + amount +
                ", experId='" + experId + '\'' +
                ", auditUser='" + auditUser + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", state='" + state + '\'' +
                ", username='" + username + '\'' +
                ", standId='" + standId + '\'' +
                '}';
    }
}
