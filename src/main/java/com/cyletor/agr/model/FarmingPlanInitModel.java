/*
 * Holds the land, farming content, farm user and crop arrays, and turns the first three into
 * String arrays of names, with element i of a source giving position i. Each name getter returns
 * null when its array is null or empty, so callers must check before indexing. farmCropList has
 * only accessors and is printed by toString.
 */
package com.cyletor.agr.model;

import java.util.Arrays;

public class FarmingPlanInitModel {
    private LandInfoModel[] landInfo;
    private FarmingContentModel[] farmingContentList;
    private FarmUserModel[] farmUserList;
    private CropModel[] farmCropList;

    public LandInfoModel[] getLandInfo() {
        return landInfo;
    }

    public void setLandInfo(LandInfoModel[] landInfo) {
        this.landInfo = landInfo;
    }

    public FarmingContentModel[] getFarmingContentList() {
        return farmingContentList;
    }

    public void setFarmingContentList(FarmingContentModel[] farmingContentList) {
        this.farmingContentList = farmingContentList;
    }

    /**
     * Names come from getLandName in the order of landInfo; a null element in the array makes this
     * loop throw.
     */
    public String[] getLandStr() {
        if (this.landInfo != null && this.landInfo.length > 0) {
            String[] arrays = new String[this.landInfo.length];
            for (int i = 0; i < this.landInfo.length; i++) {
                arrays[i] = this.landInfo[i].getLandName();
            }
            return arrays;
        }
        return null;
    }

    /**
     * Reads getName of each content model, the same way FarmingDataModel builds its content name
     * list.
     */
    public String[] getFarmingContentNameList() {
        if (this.farmingContentList != null && this.farmingContentList.length > 0) {
            String[] arrays = new String[this.farmingContentList.length];
            for (int i = 0; i < this.farmingContentList.length; i++) {
                arrays[i] = this.farmingContentList[i].getName();
            }
            return arrays;
        }
        return null;
    }

    /**
     * Reads getName of each farm user, the same way FarmUserListModel builds its name list.
     */
    public String[] getFarmingUserNameList() {
        if (this.farmUserList != null && this.farmUserList.length > 0) {
            String[] arrays = new String[this.farmUserList.length];
            for (int i = 0; i < this.farmUserList.length; i++) {
                arrays[i] = this.farmUserList[i].getName();
            }
            return arrays;
        }
        return null;
    }

    public FarmUserModel[] getFarmUserList() {
        return farmUserList;
    }

    public void setFarmUserList(FarmUserModel[] farmUserList) {
        this.farmUserList = farmUserList;
    }

    public CropModel[] getFarmCropList() {
        return farmCropList;
    }

    public void setFarmCropList(CropModel[] farmCropList) {
        this.farmCropList = farmCropList;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element's toString, or "null" when an array is missing.
        return "FarmingPlanInitModel{" +
                "landInfo=" + Arrays.toString(landInfo) +
                ", farmingContentList=" + Arrays.toString(farmingContentList) +
                ", farmUserList=" + Arrays.toString(farmUserList) +
                ", farmCropList=" + Arrays.toString(farmCropList) +
                '}';
    }
}
