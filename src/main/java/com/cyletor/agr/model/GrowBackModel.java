/*
 * Holds a two-level tree of plain records: the top list groups entries by a localDate string, and
 * each group carries its own list of FarmingPlantModelListBean records. No code here builds,
 * sorts, filters or checks the data, and every member is a field with a getter and setter, so
 * callers fill the tree from the top down and read it the same way. Lists are stored and returned
 * by reference, so a list passed to a setter is the same object the getter later returns, and
 * changes made through either are seen by both.
 */
package com.cyletor.agr.model;

import java.util.List;

public class GrowBackModel {

    /**
     * Stays null until setFarmLandPlantList is called, so readers need a null check before
     * iterating rather than assuming an empty list.
     */
    private List<FarmLandPlantListBean> farmLandPlantList;
 
    public List<FarmLandPlantListBean> getFarmLandPlantList() {
        return farmLandPlantList;
    }

    public void setFarmLandPlantList(List<FarmLandPlantListBean> farmLandPlantList) {
        this.farmLandPlantList = farmLandPlantList;
    }

    /**
     * Declared static, so it can be created without an instance of GrowBackModel. One entry pairs
     * a localDate string with the records listed under it, and nothing ties that date text to the
     * times held in those records.
     */
    public static class FarmLandPlantListBean {

        /**
         * Kept as text with no parsing or format check, so two groups may carry the same localDate
         * value and both are kept.
         */
        private String localDate;
        private List<FarmingPlantModelListBean> farmingPlantModelList;

        public String getLocalDate() {
            return localDate;
        }

        public void setLocalDate(String localDate) {
            this.localDate = localDate;
        }

        public List<FarmingPlantModelListBean> getFarmingPlantModelList() {
            return farmingPlantModelList;
        }

        public void setFarmingPlantModelList(List<FarmingPlantModelListBean> farmingPlantModelList) {
            this.farmingPlantModelList = farmingPlantModelList;
        }

        /**
         * Also static and nested two levels deep, so outside code names it
         * GrowBackModel.FarmLandPlantListBean.FarmingPlantModelListBean. Every field starts at
         * zero or null and changes only through its setter.
         */
        public static class FarmingPlantModelListBean {

            private int cropId;
            /**
             * getCrupName and setCrupName keep this spelling, so this is a separate property from
             * cropName in HomeLandPlantingPlanBean.
             */
            private String crupName;
            private String description;
            /**
             * executeTime, finishTime, insertTime and modifyTime are long values stored as given;
             * nothing here converts them to dates or checks their order against each other.
             */
            private long executeTime;
            private int farmId;
            private int farmPropertyId;
            private int farmerId;
            private String farmingContent;
            private int farmingContentId;
            private String farmingProperty;
            private long finishTime;
            private int id;
            private long insertTime;
            /**
             * isClosed, isDeleted and isread are plain ints, not booleans, so any int is accepted,
             * and the meaning of each value is left to the code that reads them.
             */
            private int isClosed;
            private int isDeleted;
            private int isread;
            private int landId;
            private long modifyTime;
            /**
             * pics is held as a single string and is never split into separate items here.
             */
            private String pics;
            private int type;

            public int getCropId() {
                return cropId;
            }

            public void setCropId(int cropId) {
                this.cropId = cropId;
            }

            public String getCrupName() {
                return crupName;
            }

            public void setCrupName(String crupName) {
                this.crupName = crupName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public long getExecuteTime() {
                return executeTime;
            }

            public void setExecuteTime(long executeTime) {
                this.executeTime = executeTime;
            }

            public int getFarmId() {
                return farmId;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public int getFarmPropertyId() {
                return farmPropertyId;
            }

            public void setFarmPropertyId(int farmPropertyId) {
                this.farmPropertyId = farmPropertyId;
            }

            public int getFarmerId() {
                return farmerId;
            }

            public void setFarmerId(int farmerId) {
                this.farmerId = farmerId;
            }

            public String getFarmingContent() {
                return farmingContent;
            }

            public void setFarmingContent(String farmingContent) {
                this.farmingContent = farmingContent;
            }

            public int getFarmingContentId() {
                return farmingContentId;
            }

            public void setFarmingContentId(int farmingContentId) {
                this.farmingContentId = farmingContentId;
            }

            public String getFarmingProperty() {
                return farmingProperty;
            }

            public void setFarmingProperty(String farmingProperty) {
                this.farmingProperty = farmingProperty;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(long insertTime) {
                this.insertTime = insertTime;
            }

            public int getIsClosed() {
                return isClosed;
            }

            public void setIsClosed(int isClosed) {
                this.isClosed = isClosed;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public int getLandId() {
                return landId;
            }

            public void setLandId(int landId) {
                this.landId = landId;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
