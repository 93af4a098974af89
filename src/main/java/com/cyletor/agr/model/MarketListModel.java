/*
 * Wraps a list of MarketModel items under the field data, storing and returning the same list
 * reference it is given.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MarketListModel {
    private List<MarketModel> data;

    public List<MarketModel> getData() {
        return data;
    }

    public void setData(List<MarketModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MarketListModel{" +
                "data=" + data +
                '}';
    }
}
