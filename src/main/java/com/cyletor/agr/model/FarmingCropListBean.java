/*
 * Describes one planting: the land and crop it belongs to, its plan and standard ids, start time,
 * area and recovery count, each with plain accessors. FarmLandListBean reads cropName, planName
 * and plantBeginTime from it to build labels.
 */
package com.cyletor.agr.model;

public class FarmingCropListBean {
    private int landId;
    private int plantId;
    private int plantingStandardId;
    /**
     * When MyTextUtils.isNotNull accepts this value, FarmLandListBean shows it in the label
     * instead of the start date.
     */
    private String planName;
    private int cropId;
    private String cropName;
    /**
     * FarmLandListBean uses the first ten characters of this string when planName is not accepted.
     * A value that passes MyTextUtils.isNotNull but is shorter than ten characters makes substring
     * throw there.
     */
    private String plantBeginTime;
    private double plantArea;
    private double recoveryCount;

    /**
     * Omits plantingStandardId, planName and recoveryCount, so log output does not show them.
     */
    @Override
    public String toString() {
        return "FarmingCropListBean{" +
                "landId=" + landId +
                ", plantId=" + plantId +
                ", cropId=" + cropId +
                ", cropName='" + cropName + '\'' +
                ", plantBeginTime='" + plantBeginTime + '\'' +
                ", plantArea=" + plantArea +
                '}';
    }

    public int getPlantingStandardId() {
        return plantingStandardId;
    }

    public void setPlantingStandardId(int plantingStandardId) {
        this.plantingStandardId = plantingStandardId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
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

    public double getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(double plantArea) {
        this.plantArea = plantArea;
    }

    public String getPlantBeginTime() {
        return plantBeginTime;
    }

    public void setPlantBeginTime(String plantBeginTime) {
        this.plantBeginTime = plantBeginTime;
    }

    public double getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(double recoveryCount) {
        this.recoveryCount = recoveryCount;
    }
}
