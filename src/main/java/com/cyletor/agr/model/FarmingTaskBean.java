/*
 * Mutable model of one farming task. It records where the task happened (land, garden, plant and
 * crop ids and names), what was done (farming content), when, how much work, who did it, and four
 * air and soil values. Each id field has a matching name field, but nothing keeps the two in step;
 * a setter changes only its own field. The two lists are stored and returned as the same objects
 * passed in, so a caller that edits a returned list changes this bean.
 */
package com.cyletor.agr.model;

import java.util.List;

public class FarmingTaskBean {
    private int id;
    /**
     * Unlike the other ids, calendarId is a String, so comparing it needs equals rather than ==.
     */
    private String calendarId;
    private int landId;
    private String landName;
    private int gardenId;
    private String gardenName;
    private int plantId;
    private int cropId;
    private String cropName;
    private int farmingContentId;
    private String farmingContentName;
    /**
     * Start and finish times are plain text; nothing here parses them or checks that finish comes
     * after start.
     */
    private String startTime;
    private String finishTime;
    /**
     * Area and hours are ints, so they hold whole numbers only and read as 0 when unset.
     */
    private int workArea;
    private int workHour;
    /**
     * An int count that reads 0 when unset, so a real 0 cannot be told apart from a missing value.
     */
    private int recoveryCount;
    /**
     * Free text, separate from the structured operators list; both may be filled at once.
     */
    private String operatorExternal;
    /**
     * Null until set; getOperators returns this list itself, not a copy.
     */
    private List<OperatorListBean> operators;
    /**
     * Follows the same sharing rule as operators: setPropertyDTOList stores the given list, and
     * the getter hands back that same object.
     */
    private List<PropertyDTOListBean> propertyDTOList;
    private String feedback;
    /**
     * A single picture reference kept as text; nothing checks its form.
     */
    private String picUrl;
    private String remarks;
    /**
     * All four air and soil values are Strings, so units and number format are whatever the source
     * sent. Any math on them must parse each value and handle null.
     */
    private String airTemperature;
    private String airHumidity;
    private String soilTemperature;
    private String soilHumidity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public int getFarmingContentId() {
        return farmingContentId;
    }

    public void setFarmingContentId(int farmingContentId) {
        this.farmingContentId = farmingContentId;
    }

    public String getFarmingContentName() {
        return farmingContentName;
    }

    public void setFarmingContentName(String farmingContentName) {
        this.farmingContentName = farmingContentName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getWorkArea() {
        return workArea;
    }

    public void setWorkArea(int workArea) {
        this.workArea = workArea;
    }

    public int getWorkHour() {
        return workHour;
    }

    public void setWorkHour(int workHour) {
        this.workHour = workHour;
    }

    public int getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(int recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public String getOperatorExternal() {
        return operatorExternal;
    }

    public void setOperatorExternal(String operatorExternal) {
        this.operatorExternal = operatorExternal;
    }

    public List<OperatorListBean> getOperators() {
        return operators;
    }

    public void setOperators(List<OperatorListBean> operators) {
        this.operators = operators;
    }

    public List<PropertyDTOListBean> getPropertyDTOList() {
        return propertyDTOList;
    }

    public void setPropertyDTOList(List<PropertyDTOListBean> propertyDTOList) {
        this.propertyDTOList = propertyDTOList;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(String airTemperature) {
        this.airTemperature = airTemperature;
    }

    public String getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(String airHumidity) {
        this.airHumidity = airHumidity;
    }

    public String getSoilTemperature() {
        return soilTemperature;
    }

    public void setSoilTemperature(String soilTemperature) {
        this.soilTemperature = soilTemperature;
    }

    public String getSoilHumidity() {
        return soilHumidity;
    }

    public void setSoilHumidity(String soilHumidity) {
        this.soilHumidity = soilHumidity;
    }
}
