/*
 * Wraps a list of GHsFarmModel plots. The getData and setData pair and the getLandList and
 * setLandList pair read and write the same field.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * 地块列表数据
 */
public class GhsListModel {
    private List<GHsFarmModel> landList;

    public List<GHsFarmModel> getData() {
        return landList;
    }

    public void setData(List<GHsFarmModel> landList) {
        this.landList = landList;
    }

    public List<GHsFarmModel> getLandList() {
        return landList;
    }

    public void setLandList(List<GHsFarmModel> landList) {
        this.landList = landList;
    }

    @Override
    public String toString() {
        return "GhsListModel{" +
                "landList=" + landList +
                '}';
    }

    /**
     * Returns null for both a null list and an empty one. Otherwise it returns one entry per plot,
     * taken from getName, in list order.
     */
    public  String[] getLandStr(){
        String[] landstr = null;
        if(landList!=null&&landList.size()>0){
            landstr = new String[landList.size()];
            for(int i = 0;i<landList.size();i++){
                landstr[i] = landList.get(i).getName();
            }
        }
        return landstr;
    }
}
