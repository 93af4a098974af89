/*
 * A flat record of one planting plan in which every numeric field is primitive, so all ids, times,
 * areas, yields and state read as zero until set, and only the four string fields can be null.
 * Times are held as long values with no conversion, range or ordering check, and the class has no
 * logic beyond getters and setters.
 */
package com.cyletor.agr.model;

public class PlantingPlanModel {
    /**
     * endTime, fixedTime and pickTime are raw longs; no unit conversion or check that one comes
     * before another happens in this class.
     */
    private long endTime;
    /**
     * Primitive double, so a missing estimate reads as 0.0 and cannot be told apart from a real
     * zero yield; the same holds for plantArea.
     */
    private double estimateYield;
    private int farmId;
    private long fixedTime;
    /**
     * 0 until setId is called.
     */
    private int id;
    private String landName;
    private String landSn;
    private long pickTime;
    private double plantArea;
    private int plantId;
    private String plantName;
    private String plantSn;
    private int plantType;
    /**
     * Any int is accepted by setState; no range or set of allowed values is checked here.
     */
    private int state;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getEstimateYield() {
        return estimateYield;
    }

    public void setEstimateYield(double estimateYield) {
        this.estimateYield = estimateYield;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public long getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(long fixedTime) {
        this.fixedTime = fixedTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getLandSn() {
        return landSn;
    }

    public void setLandSn(String landSn) {
        this.landSn = landSn;
    }

    public long getPickTime() {
        return pickTime;
    }

    public void setPickTime(long pickTime) {
        this.pickTime = pickTime;
    }

    public double getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(double plantArea) {
        this.plantArea = plantArea;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantSn() {
        return plantSn;
    }

    public void setPlantSn(String plantSn) {
        this.plantSn = plantSn;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
