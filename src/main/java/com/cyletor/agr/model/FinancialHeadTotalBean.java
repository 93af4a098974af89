/*
 * Holds an int total count and a double yesterMonth value, both 0 until set.
 */
package com.cyletor.agr.model;

public class FinancialHeadTotalBean {
    private int totalCount;
    /**
     * A double, so decimal values are approximate; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double yesterMonth;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getYesterMonth() {
        return yesterMonth;
    }

    public void setYesterMonth(double yesterMonth) {
        this.yesterMonth = yesterMonth;
    }
}
