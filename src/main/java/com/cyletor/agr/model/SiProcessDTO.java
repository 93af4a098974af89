/*
 * Bundles ten String values that the field comments tie to a check: the check date, the matched
 * standard and its period, two day counts, a definition type and a linked record id. Implementing
 * Serializable lets whole instances pass through Java serialization, which works because every
 * field is a String.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class SiProcessDTO implements Serializable {

    /**
     * Kept as text with no format enforced. Comparing two check dates with compareTo only orders
     * them correctly when both use the same zero-padded layout.
     */
    private String checkDate;
    private String standId; //标准带Id
    private String standName;  //标准带名称
    private String periodId; //核对日期对应的周期Id
    private String periodName; //核对日期对应的周期名称
    private String standCircleId; //对应的标准带的标准周期Id
    private String dayToFix;// 距离加定的时间
    /**
     * ServiceOrderModel keeps dayOfPeriod as an Integer, while this class keeps it as a String.
     * Copying from here to there needs Integer.parseInt, which throws NumberFormatException on
     * non-numeric text, and copying back needs String.valueOf.
     */
    private String dayOfPeriod;//距离周期的时间
    private String definitionType;//定义类型
    private String signatureInfoId; //关联的加定核对的做的SignatureInfoModel 的id

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }

    public String getStandName() {
        return standName;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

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

    public String getStandCircleId() {
        return standCircleId;
    }

    public void setStandCircleId(String standCircleId) {
        this.standCircleId = standCircleId;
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

    public String getDefinitionType() {
        return definitionType;
    }

    public void setDefinitionType(String definitionType) {
        this.definitionType = definitionType;
    }

    public String getSignatureInfoId() {
        return signatureInfoId;
    }

    public void setSignatureInfoId(String signatureInfoId) {
        this.signatureInfoId = signatureInfoId;
    }

    @Override
    public String toString() {
        // Every field, dayOfPeriod included, is quoted here because all of them are Strings, and a
        // null field prints as 'null'.
        return "SiProcessDTO{" +
                "checkDate='" + checkDate + '\'' +
                ", standId='" + standId + '\'' +
                ", standName='" + standName + '\'' +
                ", periodId='" + periodId + '\'' +
                ", periodName='" + periodName + '\'' +
                ", standCircleId='" + standCircleId + '\'' +
                ", dayToFix='" + dayToFix + '\'' +
                ", dayOfPeriod='" + dayOfPeriod + '\'' +
                ", definitionType='" + definitionType + '\'' +
                ", signatureInfoId='" + signatureInfoId + '\'' +
                '}';
    }
}
