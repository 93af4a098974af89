/*
 * Wraps a single farmland record, so the record is reached through getFarmland and is null until
 * setFarmland has been called. The nested static FarmlandBean holds the plot with typed values:
 * times as longs, areas as doubles, ids and flags as ints. areaTotal, cropPicture, landCount,
 * landLogo and showColor are typed Object and accept any value. No conversion or validation
 * happens anywhere in this file.
 */
package com.cyletor.agr.model;

public class LandModel {

    /**
     * Null until set; callers must check it before reading any plot field.
     */
    private FarmlandBean farmland;

    public FarmlandBean getFarmland() {
        return farmland;
    }

    public void setFarmland(FarmlandBean farmland) {
        this.farmland = farmland;
    }

    /**
     * Being a static nested class, FarmlandBean can be created on its own and holds no reference
     * to an enclosing LandModel.
     */
    public static class FarmlandBean {

        /**
         * Object-typed fields return exactly what was stored, so readers need an instanceof check
         * or a cast, and a wrong cast throws ClassCastException where the value is read.
         */
        private Object areaTotal;
        /**
         * createTime and modifyTime are longs here, while LandInfoModel keeps the same names as
         * Strings.
         */
        private long createTime;
        private int cropId;
        private Object cropPicture;
        private long endTime;
        private int farmId;
        /**
         * farmUserId and farmId are ints here but Strings in LandInfoModel, so filling this bean
         * from that one requires parsing the text, and a blank or non-numeric string cannot be
         * stored as is.
         */
        private int farmUserId;
        private String farmUserName;
        private String farmerId;
        private long fixedTime;
        private int id;
        private int isDelete;
        /**
         * isHavePlan, isPlant and isDelete are ints that read 0 when never set, so 0 and an absent
         * value look the same.
         */
        private int isHavePlan;
        private int isPlant;
        /**
         * landArea and plantArea are doubles that default to 0.0, so they can hold fractional
         * areas, which LandCropLifecycleBean's int totalAreaVal cannot.
         */
        private double landArea;
        private Object landCount;
        /**
         * landInfoPic exists only in this bean; LandInfoModel has no field of that name, so it is
         * lost when copying into that class.
         */
        private String landInfoPic;
        private Object landLogo;
        private String landName;
        private String landSn;
        private long modifyTime;
        private String name;
        private long pickTime;
        private double plantArea;
        private String plantName;
        private String plantSn;
        private Object showColor;

        public int getFarmUserId() {
            return farmUserId;
        }

        public void setFarmUserId(int farmUserId) {
            this.farmUserId = farmUserId;
        }

        public String getFarmUserName() {
            return farmUserName;
        }

        public void setFarmUserName(String farmUserName) {
            this.farmUserName = farmUserName;
        }

        public Object getLandCount() {
            return landCount;
        }

        public void setLandCount(Object landCount) {
            this.landCount = landCount;
        }

        public Object getAreaTotal() {
            return areaTotal;
        }

        public void setAreaTotal(Object areaTotal) {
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

        public Object getCropPicture() {
            return cropPicture;
        }

        public void setCropPicture(Object cropPicture) {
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

        public int getIsHavePlan() {
            return isHavePlan;
        }

        public void setIsHavePlan(int isHavePlan) {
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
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

        public double getLandArea() {
            return landArea;
        }

        public void setLandArea(double landArea) {
            this.landArea = landArea;
        }

        public Object getShowColor() {
            return showColor;
        }

        public void setShowColor(Object showColor) {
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

        public int getFarmId() {
            return farmId;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public Object getLandLogo() {
            return landLogo;
        }

        public void setLandLogo(Object landLogo) {
            this.landLogo = landLogo;
        }

        public String getLandInfoPic() {
            return landInfoPic;
        }

        public void setLandInfoPic(String landInfoPic) {
            this.landInfoPic = landInfoPic;
        }

        public int getCropId() {
            return cropId;
        }

        public void setCropId(int cropId) {
            this.cropId = cropId;
        }
    }
}
