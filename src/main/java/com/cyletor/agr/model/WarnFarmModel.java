/*
 * Holds a total count and a list of RecordsBean. Each record has a topic, remarks, snNumber,
 * facility, garden and plot names, a read state, time values and a selection flag. The list is
 * stored and returned as the same reference and is null until set.
 */
package com.cyletor.agr.model;

import java.util.List;

public class WarnFarmModel {
    /**
     * Set independently of records, so nothing here keeps it equal to records.size(); a null or
     * empty list can sit beside a nonzero total.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * A boxed Integer, so it is null when never set, and unboxing it into an int would throw a
         * NullPointerException.
         */
        private Integer id;
        private String topic;
        private String remarks;
        private String snNumber;
        private String facilityName;
        private String gardenName;
        private String plotName;
        /**
         * An int rather than a boolean, so any value can be stored; the code that reads it decides
         * which values mean read.
         */
        private int hasRead;
        private String createTime;
        /**
         * A long creation time kept alongside the createTime string; the two are separate fields
         * and nothing here keeps them in agreement.
         */
        private long creteTimestamp;
        private String updateTime;
        /**
         * Not tied to any other field; it defaults to false and changes only through setSelect.
         */
        private boolean select;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSnNumber() {
            return snNumber;
        }

        public void setSnNumber(String snNumber) {
            this.snNumber = snNumber;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public String getPlotName() {
            return plotName;
        }

        public void setPlotName(String plotName) {
            this.plotName = plotName;
        }

        public int getHasRead() {
            return hasRead;
        }

        public void setHasRead(int hasRead) {
            this.hasRead = hasRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreteTimestamp() {
            return creteTimestamp;
        }

        public void setCreteTimestamp(long creteTimestamp) {
            this.creteTimestamp = creteTimestamp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
