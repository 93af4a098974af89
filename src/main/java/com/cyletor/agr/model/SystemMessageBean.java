/*
 * Wraps a list of RecordsBean messages, stored and returned by reference.
 */
package com.cyletor.agr.model;

import java.util.List;

public class SystemMessageBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One message, with content and remarks as plain strings.
     */
    public static class RecordsBean {
        private String content;
        private String remarks;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
