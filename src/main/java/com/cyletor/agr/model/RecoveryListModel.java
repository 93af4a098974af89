/*
 * Wraps a list of RecoveryModel records, stored and returned by reference.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RecoveryListModel {
    private List<RecoveryModel> records;

    public List<RecoveryModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecoveryModel> records) {
        this.records = records;
    }
}
