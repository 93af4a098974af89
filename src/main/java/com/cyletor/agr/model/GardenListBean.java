/*
 * Groups a garden's id and name with its FarmLandListBean entries, and can flatten those entries
 * into an array of land names.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class GardenListBean {

    private int gardenId;
    private String gardenName;
    private ArrayList<FarmLandListBean> farmLandList;

    /**
     * Returns null when the list was never set, but an empty array when the list is empty. With
     * three lands it returns a length-3 array in list order, keeping any null names as null
     * elements.
     */
    public String[] getFarmLandNames() {
        String[] names = null;
        if(this.farmLandList !=null){
            names = new String[this.farmLandList.size()];
            for(int i =0;i<this.farmLandList.size();i++){
                names[i] = farmLandList.get(i).getLandName();
            }
        }
        return names;
    }

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public ArrayList<FarmLandListBean> getFarmLandList() {
        return farmLandList;
    }

    public void setFarmLandList(ArrayList<FarmLandListBean> farmLandList) {
        this.farmLandList = farmLandList;
    }

    @Override
    public String toString() {
        // Puts quotes around gardenId even though it is an int, so an id of 5 prints as '5'.
        return "GardenListBean{" +
                "gardenId='" + gardenId + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", farmLandList=" + farmLandList +
                '}';
    }
}
