/*
 * Holds one device channel entry with five String values, devName, devType, devExtendType, status
 * and poolIndex, set and read through plain accessors with no checks and printed by toString.
 */
package com.cyletor.agr.model;

public class PassageWayModel {

    private String devName;
    private String devType;
    private String devExtendType;
    private String status;
    /**
     * poolIndex is kept as text, so ordering entries by it needs parsing; as text, "10" sorts
     * before "9".
     */
    private String poolIndex;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevExtendType() {
        return devExtendType;
    }

    public void setDevExtendType(String devExtendType) {
        this.devExtendType = devExtendType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPoolIndex() {
        return poolIndex;
    }

    public void setPoolIndex(String poolIndex) {
        this.poolIndex = poolIndex;
    }

    /**
     * Quotes each value; an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PassageWayModel{" +
                "devName='" + devName + '\'' +
                ", devType='" + devType + '\'' +
                ", devExtendType='" + devExtendType + '\'' +
                ", status='" + status + '\'' +
                ", poolIndex='" + poolIndex + '\'' +
                '}';
    }
}
