/*
 * Holds an int total beside a list of LandAggregationRecordsBean records, each stored as passed in
 * through plain accessors with no checks or copying.
 */
package com.cyletor.agr.model;

import java.util.List;

public class LandAggregationBean {
    private int total;
    private List<LandAggregationRecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LandAggregationRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<LandAggregationRecordsBean> records) {
        this.records = records;
    }
}
