/*
 * Wraps a list of DetailsBean entries, each pairing a bug name and a time string with a numeric
 * count; the setter stores the given list reference without copying it.
 */
package com.cyletor.agr.model;

import java.util.List;

public class BugPieListModel {
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Static nested, so it needs no enclosing BugPieListModel, and it is a separate class from the
     * top-level DetailsBean in this package.
     */
    public static class DetailsBean {
        private String bugName;
        /**
         * A double, so fractional counts survive; it reads 0.0 when never set.
         */
        private double num;
        private String timeStr;

        public String getBugName() {
            return bugName;
        }

        public void setBugName(String bugName) {
            this.bugName = bugName;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }
    }
}
