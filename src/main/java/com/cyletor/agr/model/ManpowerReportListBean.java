/*
 * Groups per-person ManpowerReportBean entries with a separate float total. Nothing here sums that
 * total from the entries' double workHour values, so the two are only consistent if whoever sets
 * them makes them so.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class ManpowerReportListBean {
    private ArrayList<ManpowerReportBean> pieData;
    private float totalHour;

    public ArrayList<ManpowerReportBean> getPieData() {
        return pieData;
    }

    public void setPieData(ArrayList<ManpowerReportBean> pieData) {
        this.pieData = pieData;
    }

    public float getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(float totalHour) {
        this.totalHour = totalHour;
    }

    @Override
    public String toString() {
        return "ManpowerReportListBean{" +
                "pieData=" + pieData +
                ", totalHour=" + totalHour +
                '}';
    }
}
