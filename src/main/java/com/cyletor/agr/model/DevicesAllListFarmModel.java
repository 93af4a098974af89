/*
 * Wraps a records list of DevicesParticularsFarmModel entries; the list is stored and returned by
 * reference and may be null.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesAllListFarmModel {
    private List<DevicesParticularsFarmModel> records;

    public List<DevicesParticularsFarmModel> getRecords() {
        return records;
    }

    public void setRecords(List<DevicesParticularsFarmModel> records) {
        this.records = records;
    }
}
