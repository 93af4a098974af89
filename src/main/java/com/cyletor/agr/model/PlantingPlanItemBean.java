/*
 * Holds one plan with its ids, name, int status, crop name and image, begin and end times as
 * Strings, and area and predicted output as doubles with a separate unit String. It only stores
 * values; no status constants, date parsing or unit conversion happen here.
 */
package com.cyletor.agr.model;

public class PlantingPlanItemBean {
    private int id;
    private String planName;
    /**
     * planStatus is a bare int code with no constants in this class; an unset value reads as 0.
     */
    private int planStatus;
    /**
     * plotId and cropId are plain ints with no link to any object here; both read 0 when unset.
     */
    private int plotId;
    private int cropId;
    private String cropName;
    private String cropImg;
    /**
     * Begin and end times are Strings, so comparing them as text orders correctly only if their
     * format sorts that way.
     */
    private String plantBeginTime;
    private String plantEndTime;
    private double totalAreaVal;
    /**
     * predictedOutputVal is a double with its unit in predictedOutputUnit, while totalAreaVal here
     * has no unit field at all.
     */
    private double predictedOutputVal;
    private String predictedOutputUnit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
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

    public String getCropImg() {
        return cropImg;
    }

    public void setCropImg(String cropImg) {
        this.cropImg = cropImg;
    }

    public String getPlantBeginTime() {
        return plantBeginTime;
    }

    public void setPlantBeginTime(String plantBeginTime) {
        this.plantBeginTime = plantBeginTime;
    }

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public double getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(double totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }

    public double getPredictedOutputVal() {
        return predictedOutputVal;
    }

    public void setPredictedOutputVal(double predictedOutputVal) {
        this.predictedOutputVal = predictedOutputVal;
    }

    public String getPredictedOutputUnit() {
        return predictedOutputUnit;
    }

    public void setPredictedOutputUnit(String predictedOutputUnit) {
        this.predictedOutputUnit = predictedOutputUnit;
    }
}
