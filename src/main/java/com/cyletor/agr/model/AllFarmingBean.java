package com.cyletor.agr.model;

import java.util.List;

public class AllFarmingBean {
    /**
     * Null until set; held by reference, not copied.
     */
    private List<DayFarmingListBean> farmingList;

    public List<DayFarmingListBean> getFarmingList() {
        return farmingList;
    }

    public void setFarmingList(List<DayFarmingListBean> farmingList) {
        this.farmingList = farmingList;
    }
}
