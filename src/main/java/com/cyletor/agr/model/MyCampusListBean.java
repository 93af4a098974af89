/*
 * Holds a list of summary records, each with an id, name, first picture, total area and its unit,
 * adminDetail and plotNumber. The record carries a subset of MyCampusBean's fields plus id,
 * adminDetail and plotNumber, which MyCampusBean lacks.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MyCampusListBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Only pic1 is carried, not pic2 or pic3; id and plotNumber are primitive ints, so missing
     * values read as 0.
     */
    public static class RecordsBean {
        private int id;
        private String name;
        private String pic1;
        /**
         * A primitive double, so an absent area reads as 0.0; its unit is the separate
         * totalAreaUnit String.
         */
        private double totalAreaVal;
        private String totalAreaUnit;
        private String adminDetail;
        private int plotNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public double getTotalAreaVal() {
            return totalAreaVal;
        }

        public void setTotalAreaVal(double totalAreaVal) {
            this.totalAreaVal = totalAreaVal;
        }

        public String getTotalAreaUnit() {
            return totalAreaUnit;
        }

        public void setTotalAreaUnit(String totalAreaUnit) {
            this.totalAreaUnit = totalAreaUnit;
        }

        public String getAdminDetail() {
            return adminDetail;
        }

        public void setAdminDetail(String adminDetail) {
            this.adminDetail = adminDetail;
        }

        public int getPlotNumber() {
            return plotNumber;
        }

        public void setPlotNumber(int plotNumber) {
            this.plotNumber = plotNumber;
        }
    }
}
