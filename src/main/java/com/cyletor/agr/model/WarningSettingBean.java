/*
 * Groups an alarm strategy's name, type and plant id with one WarningSettingCropInfoBean and a
 * list of WarningSettingDetailsBean rows. It implements neither Parcelable nor Serializable,
 * although its crop info and details types are Parcelable.
 */
package com.cyletor.agr.model;

import java.util.List;

public class WarningSettingBean {
    private Integer plotId;
    private String strategyName;
    /**
     * Boxed, so getAlarmStrategyType returns null when unset, and unboxing that into an int
     * throws.
     */
    private Integer alarmStrategyType;
    /**
     * A primitive int, so it reads 0 when unset, unlike the boxed alarmStrategyType.
     */
    private int plantId;
    private WarningSettingCropInfoBean cropInfo;
    private List<WarningSettingDetailsBean> details;

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public Integer getAlarmStrategyType() {
        return alarmStrategyType;
    }

    public void setAlarmStrategyType(Integer alarmStrategyType) {
        this.alarmStrategyType = alarmStrategyType;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public WarningSettingCropInfoBean getCropInfo() {
        return cropInfo;
    }

    public void setCropInfo(WarningSettingCropInfoBean cropInfo) {
        this.cropInfo = cropInfo;
    }

    public List<WarningSettingDetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<WarningSettingDetailsBean> details) {
        this.details = details;
    }
}
