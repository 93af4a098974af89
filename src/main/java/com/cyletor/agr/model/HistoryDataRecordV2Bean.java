/*
 * Wraps history records, each with an insert time and a list of DetailsBean entries that pair an
 * ename with an evalue, both text. The data nests three deep: records, then the details of each
 * record, then one name and value per detail.
 */
package com.cyletor.agr.model;

import java.util.List;

public class HistoryDataRecordV2Bean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String insertTime;
        /**
         * Null until set; the getter returns this list itself, not a copy.
         */
        private List<DetailsBean> details;

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {
            private String ename;
            /**
             * Text, so numeric use needs parsing and null handling.
             */
            private String evalue;

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public String getEvalue() {
                return evalue;
            }

            public void setEvalue(String evalue) {
                this.evalue = evalue;
            }
        }
    }
}
