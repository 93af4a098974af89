/*
 * Holds records typed by T in an ArrayList, with two ints, total and collegeCommentNum, beside it.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

/** One page of a list: records of the page, total count. */
public class PageListBean<T> {
    private ArrayList<T> records;
    /**
     * Set apart from records.size(); for a page of 10 out of 45, records holds 10 and total is 45,
     * as set by the caller.
     */
    private int total;
    private int collegeCommentNum;

    public ArrayList<T> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCollegeCommentNum() {
        return collegeCommentNum;
    }

    public void setCollegeCommentNum(int collegeCommentNum) {
        this.collegeCommentNum = collegeCommentNum;
    }
}
