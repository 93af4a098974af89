/*
 * Wraps a list of ExpertModel entries in a data field, with a getter, a setter and a toString over
 * it.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ExpertListModel {
    private List<ExpertModel> data;

    public List<ExpertModel> getData() {
        return data;
    }

    public void setData(List<ExpertModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExpertListModel{" +
                "data=" + data +
                '}';
    }
}
