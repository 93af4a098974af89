/*
 * Generic holder for one list of records of type T, stored and returned as given.
 */
package com.cyletor.agr.model;

import java.util.List;

public class BaseDataRecordsPageBean<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
