/*
 * Holds one summary record of a data series. It has identifiers for tenant, ghouse, owner and
 * service, timestamps, a scope and dataType, and aggregate figures for avg, max, min, cnt and sum.
 * Every field, including the numeric aggregates, is a String, so callers parse numbers themselves
 * and must handle null or non-numeric text. The class is only a getter and setter container with a
 * toString that lists every field.
 */
package com.cyletor.agr.model;

public class EnvironmentSummaryModel {
    private String createdAt;
    private String updatedAt;
    private String tenantid;
    private String ghouseid;
    private String owner;
    private String serviceid;
    /**
     * updateDateS is a separate field from updatedAt. The two are set independently, and this
     * class does not keep them in sync.
     */
    private String updateDateS;
    private String scope;
    private String dataType;
    /**
     * Aggregates are stored exactly as received. Nothing here checks that avg lies between min and
     * max or that sum and cnt agree, so callers that compute from them should parse each one on
     * its own.
     */
    private String avgValue;
    private String maxValue;
    private String minValue;
    private String cntValue;
    private String sumValue;
    /**
     * normal is a String rather than a boolean, so its values are not interpreted here.
     */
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

    /**
     * Returns the raw text. For example, a value of "12.5" needs Double.parseDouble before
     * arithmetic, and that call throws on null or non-numeric input.
     */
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
     * Wraps each value in single quotes, so a null field shows as 'null' and an empty string as ''
     * in the output.
     */
    @Override
    public String toString() {
        return "EnvironmentSummaryModel{" +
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
