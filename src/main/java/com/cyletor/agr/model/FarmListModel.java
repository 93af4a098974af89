/*
 * Groups day farming records into two lists, unfinished ones in wwcList and finished ones in
 * ywcList. The setters store the list references they are given.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * 类描述：农事列表
 */
public class FarmListModel {
    private List<DayFarmingModel> wwcList;//未完成
    private List<DayFarmingModel> ywcList;//已完成

    public List<DayFarmingModel> getYwcList() {
        return ywcList;
    }

    public void setYwcList(List<DayFarmingModel> ywcList) {
        this.ywcList = ywcList;
    }

    public List<DayFarmingModel> getWwcList() {
        return wwcList;
    }

    public void setWwcList(List<DayFarmingModel> wwcList) {
        this.wwcList = wwcList;
    }
}
