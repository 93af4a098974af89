/*
 * Wraps a list of BuyModel entries under data; the getter returns the same list reference the
 * setter stored.
 */
package com.cyletor.agr.model;

import java.util.List;

public class BuyListModel {

    private List<BuyModel> data;

    public List<BuyModel> getData() {
        return data;
    }

    public void setData(List<BuyModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BuyListModel{" +
                "data=" + data +
                '}';
    }
}
