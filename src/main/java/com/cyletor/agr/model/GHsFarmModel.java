/*
 * Plot record that mixes String fields with typed numbers. The plant area is a double, the fixed,
 * pick and end times are longs, and the id is an int. Each value goes in and out through plain
 * accessors without conversion. GhsListModel wraps a list of these and reads the name field for
 * its label array.
 */
package com.cyletor.agr.model;

/**
 * 地块信息
 */
public class GHsFarmModel {

    /**
     * Creation and modification times are Strings, while fixedTime, pickTime and endTime are
     * longs. The record therefore carries two time representations, and they must be handled
     * differently.
     */
    private String createTime;
    private String modifyTime;
    /**
     * Kept separate from landName. GhsListModel.getLandStr reads this field, not landName, when
     * building its label array.
     */
    private String name;
    private String landName;
    private String landSn;
    private String landArea;
    private String showColor;
    /**
     * This flag, isDelete and isHavePlan are Strings rather than booleans. Compare them with
     * equals; == on Strings compares references.
     */
    private String isPlant;
    private String isDelete;
    private String farmerId;
    private String farmId;
    private String landLogo;
    private String farmUserId;
    private String farmUserName;
    /**
     * The count and the total area are text, whereas plantArea is a double, so adding them
     * requires parsing these two first.
     */
    private String landCount;
    private String areaTotal;
    private String plantSn;
    private String plantName;
    private String cropPicture;
    /**
     * Defaults to 0.0 when never set, so an unset area cannot be told apart from a real zero.
     */
    private double plantArea;
    private String isHavePlan;
    /**
     * These three long times default to 0 when absent. No unit or epoch is fixed by this class.
     */
    private long fixedTime;
    private long pickTime;
    private long endTime;
    /**
     * Primitive int that defaults to 0, so an unset id reads as 0.
     */
    private int id;

    public String getFarmUserId() {
        return farmUserId;
    }

    public void setFarmUserId(String farmUserId) {
        this.farmUserId = farmUserId;
    }

    public void setFarmUserName(String farmUserName) {
        this.farmUserName = farmUserName;
    }

    public String getFarmUserName() {
        return farmUserName;
    }

    public String getLandCount() {
        return landCount;
    }

    public void setLandCount(String landCount) {
        this.landCount = landCount;
    }

    public String getAreaTotal() {
        return areaTotal;
    }

    public void setAreaTotal(String areaTotal) {
        this.areaTotal = areaTotal;
    }

    public String getPlantSn() {
        return plantSn;
    }

    public void setPlantSn(String plantSn) {
        this.plantSn = plantSn;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCropPicture() {
        return cropPicture;
    }

    public void setCropPicture(String cropPicture) {
        this.cropPicture = cropPicture;
    }

    public double getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(double plantArea) {
        this.plantArea = plantArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsHavePlan() {
        return isHavePlan;
    }

    public void setIsHavePlan(String isHavePlan) {
        this.isHavePlan = isHavePlan;
    }

    public long getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(long fixedTime) {
        this.fixedTime = fixedTime;
    }

    public long getPickTime() {
        return pickTime;
    }

    public void setPickTime(long pickTime) {
        this.pickTime = pickTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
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

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getShowColor() {
        return showColor;
    }

    public void setShowColor(String showColor) {
        this.showColor = showColor;
    }

    public String getIsPlant() {
        return isPlant;
    }

    public void setIsPlant(String isPlant) {
        this.isPlant = isPlant;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getLandLogo() {
        return landLogo;
    }

    public void setLandLogo(String landLogo) {
        this.landLogo = landLogo;
    }

    /**
     * Lists fields in a different order than they are declared. It starts with farmUserId and ends
     * with landLogo.
     */
    @Override
    public String toString() {
        return "GHsFarmModel{" +
                "farmUserId='" + farmUserId + '\'' +
                ", farmUserName='" + farmUserName + '\'' +
                ", landCount='" + landCount + '\'' +
                ", areaTotal='" + areaTotal + '\'' +
                ", plantSn='" + plantSn + '\'' +
                ", plantName='" + plantName + '\'' +
                ", cropPicture='" + cropPicture + '\'' +
                ", plantArea=" + plantArea +
                ", name='" + name + '\'' +
                ", isHavePlan='" + isHavePlan + '\'' +
                ", fixedTime=" + fixedTime +
                ", pickTime=" + pickTime +
                ", endTime=" + endTime +
                ", id=" + id +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", landName='" + landName + '\'' +
                ", landSn='" + landSn + '\'' +
                ", landArea='" + landArea + '\'' +
                ", showColor='" + showColor + '\'' +
                ", isPlant='" + isPlant + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", farmerId='" + farmerId + '\'' +
                ", farmId='" + farmId + '\'' +
                ", landLogo='" + landLogo + '\'' +
                '}';
    }
}
