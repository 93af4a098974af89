/*
 * Wraps a list of SaleModel in a data field; toString calls the list's own toString, or prints
 * "data=null" when the list is unset.
 */
package com.cyletor.agr.model;

import java.util.List;

public class SaleListModel {
    private List<SaleModel> data;

    public List<SaleModel> getData() {
        return data;
    }

    public void setData(List<SaleModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SaleListModel{" +
                "data=" + data +
                '}';
    }
}
