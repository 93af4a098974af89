/*
 * Holds an array of MultiMediaBean records; the getter returns that same array, not a copy.
 */
package com.cyletor.agr.model;

public class BannerListBean {
    private MultiMediaBean[] records;

    public MultiMediaBean[] getRecords() {
        return records;
    }

    public void setRecords(MultiMediaBean[] records) {
        this.records = records;
    }
}
