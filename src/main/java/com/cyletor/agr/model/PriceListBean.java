/*
 * Wraps a list of PriceBean records; the list is an ArrayList and is stored by reference.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class PriceListBean {
    private ArrayList<PriceBean> records;

    public ArrayList<PriceBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<PriceBean> records) {
        this.records = records;
    }
}
