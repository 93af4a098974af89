package com.cyletor.agr.model;

import java.util.ArrayList;
import java.util.List;

public class AllFarmingModel {
    private List<FarmingListModel> farmingList;

    public List<FarmingListModel> getFarmingList() {
        return farmingList;
    }

    /**
     * Takes an ArrayList while the getter returns List; wrap other lists in new ArrayList<>(...).
     */
    public void setFarmingList(ArrayList<FarmingListModel> farmingList) {
        this.farmingList = farmingList;
    }

    @Override
    public String toString() {
        return "AllFarmingModel{" +
                "farmingList=" + farmingList +
                '}';
    }
}
