/*
 * Holds arrays of crops, farming contents and land info, and turns each into a String array of
 * names where position i comes from element i of the source array. Two content arrays are kept:
 * names from farmingContentList come through getName, and names from farmingContents come through
 * getContent. Each name getter returns null when its array is null or has length zero, never an
 * empty array.
 */
package com.cyletor.agr.model;

import java.util.Arrays;

public class FarmingDataModel {
    private CropModel[] farmCropList;//农作物
    private FarmingContentModel[] farmingContentList;//农事内容
    private LandInfoModel[] landInfo;//地块信息
    /**
     * This array is separate from farmingContentList and is left out of toString; only
     * getFarmingContentName reads it.
     */
    private FarmingContentModel[] farmingContents;//农事内容

    public FarmingContentModel[] getFarmingContents() {
        return farmingContents;
    }

    public void setFarmingContents(FarmingContentModel[] farmingContents) {
        this.farmingContents = farmingContents;
    }

    /**
     * Takes each crop's getCropname value; a null element in farmCropList makes this loop throw.
     */
    public String[] getCropNameList() {
        if (this.farmCropList != null && this.farmCropList.length > 0) {
            String[] arrays = new String[this.farmCropList.length];
            for (int i = 0; i < this.farmCropList.length; i++) {
                arrays[i] = this.farmCropList[i].getCropname();
            }
            return arrays;
        }
        return null;
    }

    /**
     * 获得地块名称
     *
     * @return
     */
    public String[] getLandNameList() {
        // A landInfo of length zero returns null, the same as a missing one.
        if (this.landInfo != null && this.landInfo.length > 0) {
            String[] arrays = new String[this.landInfo.length];
            for (int i = 0; i < this.landInfo.length; i++) {
                arrays[i] = this.landInfo[i].getLandName();
            }
            return arrays;
        }
        return null;
    }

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
     * 获得农事内容名称
     *
     * @return
     */
    public String[] getFarmingContentName() {
        // Unlike getFarmingContentNameList, this reads the content text of farmingContents, not
        // the names in farmingContentList.
        if (this.farmingContents != null && this.farmingContents.length > 0) {
            String[] arrays = new String[this.farmingContents.length];
            for (int i = 0; i < this.farmingContents.length; i++) {
                arrays[i] = this.farmingContents[i].getContent();
            }
            return arrays;
        }
        return null;
    }

    public CropModel[] getFarmCropList() {
        return farmCropList;
    }

    public void setFarmCropList(CropModel[] farmCropList) {
        this.farmCropList = farmCropList;
    }

    public FarmingContentModel[] getFarmingContentList() {
        return farmingContentList;
    }

    public void setFarmingContentList(FarmingContentModel[] farmingContentList) {
        this.farmingContentList = farmingContentList;
    }

    public LandInfoModel[] getLandInfo() {
        return landInfo;
    }

    public void setLandInfo(LandInfoModel[] landInfo) {
        this.landInfo = landInfo;
    }

    @Override
    public String toString() {
        // farmingContents is not printed, and Arrays.toString prints "null" for a null array.
        return "FarmingDataModel{" +
                "farmCropList=" + Arrays.toString(farmCropList) +
                ", farmingContentList=" + Arrays.toString(farmingContentList) +
                ", landInfo=" + Arrays.toString(landInfo) +
                '}';
    }
}
