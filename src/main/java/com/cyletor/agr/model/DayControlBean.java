/*
 * Records one operation entry as five Strings with plain accessors and no validation: a facility
 * name, an snNumber, an operation description, a user id and a creation time.
 */
package com.cyletor.agr.model;

public class DayControlBean {
    private String facilityName;
    private String snNumber;
    private String operateDesc;
    private String userId;
    /**
     * createTime is text, not a date type, so sorting or comparing entries needs parsing unless
     * the producer uses a fixed-width format.
     */
    private String createTime;

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
