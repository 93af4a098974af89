/*
 * Holds one summary row of 16 string fields covering ids, timestamps, scope, data type and
 * aggregate values, with a toString that prints every field. Nothing is parsed or checked, so
 * numbers and dates stay as text exactly as set. GuidancePageListDTO keeps a list of these, and
 * its own toString prints them through this class's toString.
 */
package com.cyletor.agr.model;

public class IotDateSummaryModel {

    /**
     * createdAt, updatedAt and updateDateS are also text, so comparing them as strings puts them
     * in time order only when they share one fixed-width format.
     */
    private String createdAt;
    private String updatedAt;
    private String tenantid;
    private String ghouseid;
    private String owner;
    private String serviceid;
    private String updateDateS;
    private String scope;
    private String dataType;
    /**
     * avgValue, maxValue, minValue, cntValue and sumValue are strings, so any arithmetic needs
     * parsing first. Double.parseDouble throws NullPointerException on a null field and
     * NumberFormatException on non-numeric text, and that happens in the caller, not here.
     */
    private String avgValue;
    private String maxValue;
    private String minValue;
    private String cntValue;
    private String sumValue;
    private String normal;
    private String description;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public String getGhouseid() {
        return ghouseid;
    }

    public void setGhouseid(String ghouseid) {
        this.ghouseid = ghouseid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getUpdateDateS() {
        return updateDateS;
    }

    public void setUpdateDateS(String updateDateS) {
        this.updateDateS = updateDateS;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(String avgValue) {
        this.avgValue = avgValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getCntValue() {
        return cntValue;
    }

    public void setCntValue(String cntValue) {
        this.cntValue = cntValue;
    }

    public String getSumValue() {
        return sumValue;
    }

    public void setSumValue(String sumValue) {
        this.sumValue = sumValue;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Wraps each value in single quotes under the label IotDateSummary. A null field prints as
     * 'null', the same as the text null; for example avgValue set to "21.5" prints
     * avgValue='21.5', and an unset one prints avgValue='null'.
     */
    @Override
    public String toString() {
        return "IotDateSummary{" +
                "createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", tenantid='" + tenantid + '\'' +
                ", ghouseid='" + ghouseid + '\'' +
                ", owner='" + owner + '\'' +
                ", serviceid='" + serviceid + '\'' +
                ", updateDateS='" + updateDateS + '\'' +
                ", scope='" + scope + '\'' +
                ", dataType='" + dataType + '\'' +
                ", avgValue='" + avgValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", minValue='" + minValue + '\'' +
                ", cntValue='" + cntValue + '\'' +
                ", sumValue='" + sumValue + '\'' +
                ", normal='" + normal + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
