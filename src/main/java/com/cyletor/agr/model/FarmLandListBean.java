/*
 * Holds one land plot with its garden id and the plantings on it, and turns those plantings into
 * display labels.
 */
package com.cyletor.agr.model;

import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;

public class FarmLandListBean {
    private int landId;
    private String landName;
    private int gardenId;
    private ArrayList<FarmingCropListBean> plantInfoList;

    @Override
    public String toString() {
        return "FarmLandListBean{" +
                "landId=" + landId +
                ", landName='" + landName + '\'' +
                ", gardenId='" + gardenId + '\'' +
                ", plantInfoList=" + plantInfoList +
                '}';
    }

    /**
     * Builds one label per planting, in list order. Each label is the crop name and a space, then
     * the plan name when MyTextUtils.isNotNull accepts it, otherwise a space and the first ten
     * characters of plantBeginTime, otherwise nothing. For example, crop "Rice" with plan "A"
     * gives "Rice A", and with no plan it gives "Rice" plus two spaces plus ten characters. In
     * that second case plantBeginTime must hold at least ten characters or substring throws.
     * Returns null when plantInfoList is null and an empty array when it is empty.
     */
    public String[] getFarmCropListNames() {
        if (plantInfoList != null) {
            String[] items = new String[plantInfoList.size()];
            for (int i = 0; i < plantInfoList.size(); i++) {
                items[i] = plantInfoList.get(i).getCropName() + " " +
                        (MyTextUtils.isNotNull(plantInfoList.get(i).getPlanName()) ? plantInfoList.get(i).getPlanName() :
                                (MyTextUtils.isNotNull(plantInfoList.get(i).getPlantBeginTime())) ? " "
                                        + plantInfoList.get(i).getPlantBeginTime().substring(0, 10) : "");
            }
            return items;
        }
        return null;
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

    public ArrayList<FarmingCropListBean> getPlantInfoList() {
        return plantInfoList;
    }

    public void setPlantInfoList(ArrayList<FarmingCropListBean> plantInfoList) {
        this.plantInfoList = plantInfoList;
    }
}
