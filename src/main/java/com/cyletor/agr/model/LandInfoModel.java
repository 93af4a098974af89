/*
 * Carries a land plot together with farmer, farm and planting summary values in one flat bean.
 * Most values are Strings, counts, areas and the create and modify times among them, while id,
 * isPlant, isDelete and cropId are ints and endTime, fixedTime and pickTime are longs.
 * LandModel.FarmlandBean has a similar set of names with other types, such as isHavePlan as int,
 * landArea as double and createTime as long, so moving data between the two needs explicit
 * conversion. The accessors only store and return values.
 */
package com.cyletor.agr.model;

public class LandInfoModel {
    private String farmUserId;//农户id
    private String farmUserName;//农户用户名
    /**
     * landCount and areaTotal are text, so totals across plots need parsing first, and a null or
     * non-numeric value must be handled by that code.
     */
    private String landCount;//地块数量
    private String areaTotal;//地块总面积
    private String plantSn;//种植sn
    private String plantName;//种植名称
    private String cropPicture;//种植图片
    private String plantArea;//种植面积
    private String name;//地块凝聚体名称
    /**
     * isHavePlan is a String here while isPlant is an int, so each must be compared in its own
     * type, never one against the other directly.
     */
    private String isHavePlan;//是否有计划
    private int id;
    private String createTime;
    private String modifyTime;
    private String landName;//地块名称
    private String landSn;//地块sn
    private String landArea;//地块面积
    private String showColor;//展示颜色
    /**
     * isPlant and isDelete are primitive ints that read 0 until set, so 0 also stands for a value
     * the source never supplied.
     */
    private int isPlant;//是否种植
    private int isDelete;
    /**
     * farmerId and farmUserId are separate fields even though both are commented as the farmer id;
     * setting one leaves the other unchanged.
     */
    private String farmerId;//农户id
    private String farmId;//农场id
    private String landLogo;//图标
    private int cropId;//种植id

    /**
     * endTime, fixedTime and pickTime are longs that default to 0; this class fixes no unit for
     * them, and their accessors are listed first, ahead of the others.
     */
    private long endTime;
    private long fixedTime;
    private long pickTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public String getFarmUserId() {
        return farmUserId;
    }

    public void setFarmUserId(String farmUserId) {
        this.farmUserId = farmUserId;
    }

    public String getFarmUserName() {
        return farmUserName;
    }

    public void setFarmUserName(String farmUserName) {
        this.farmUserName = farmUserName;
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

    public String getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(String plantArea) {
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

    public int getIsPlant() {
        return isPlant;
    }

    public void setIsPlant(int isPlant) {
        this.isPlant = isPlant;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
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

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    @Override
    public String toString() {
        return "LandInfoModel{" +
                "farmUserId='" + farmUserId + '\'' +
                ", farmUserName='" + farmUserName + '\'' +
                ", landCount='" + landCount + '\'' +
                ", areaTotal='" + areaTotal + '\'' +
                ", plantSn='" + plantSn + '\'' +
                ", plantName='" + plantName + '\'' +
                ", cropPicture='" + cropPicture + '\'' +
                ", plantArea='" + plantArea + '\'' +
                ", name='" + name + '\'' +
                ", isHavePlan='" + isHavePlan + '\'' +
                ", id=" + id +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", landName='" + landName + '\'' +
                ", landSn='" + landSn + '\'' +
                ", landArea='" + landArea + '\'' +
                ", showColor='" + showColor + '\'' +
                ", isPlant=" + isPlant +
                ", isDelete=" + isDelete +
                ", farmerId='" + farmerId + '\'' +
                ", farmId='" + farmId + '\'' +
                ", landLogo='" + landLogo + '\'' +
                ", cropId='" + cropId + '\'' +
                '}';
    }
}
