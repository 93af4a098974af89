/*
 * Holds one page of followed farming records as FarmingTaskModel.FarmingsBean items, with a page
 * count.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class HomeFarmingFollowModel {
    /**
     * An int that reads 0 when unset; nothing relates it to the size of records.
     */
    private int pages;
    private ArrayList<FarmingTaskModel.FarmingsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<FarmingTaskModel.FarmingsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<FarmingTaskModel.FarmingsBean> records) {
        this.records = records;
    }
}
