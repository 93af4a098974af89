/*
 * Wraps a list of PlantHistoryModel in a single data field; toString shows that list through
 * List.toString.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantListHistory {

    @Override
    public String toString() {
        return "PlantListHistory{" +
                "data=" + data +
                '}';
    }

    private List<PlantHistoryModel> data;

    public List<PlantHistoryModel> getData() {
        return data;
    }

    public void setData(List<PlantHistoryModel> data) {
        this.data = data;
    }


}
