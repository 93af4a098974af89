/*
 * Wraps a list of RecordsBean entries, each a flat set of four strings; the outer list can be null
 * if nothing sets it, so callers must check before iterating.
 */
package com.cyletor.agr.model;

import java.util.List;

public class AlarmRecordModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One record with topic, remarks, serial number and update time, all kept as strings;
     * updateTimeStr is not parsed into a date here.
     */
    public static class RecordsBean {
        private String topic;
        private String remarks;
        private String snNumber;
        private String updateTimeStr;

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

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }
    }
}
