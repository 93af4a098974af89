/*
 * Wraps a list of control history records, each with an operation description, a user id and a
 * creation time, all kept as text. The record list is stored and returned as the same object.
 */
package com.cyletor.agr.model;

import java.util.List;

public class HistoryControlModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so records can be built without an outer instance.
     */
    public static class RecordsBean {
        private String operateDesc;
        private String userId;
        private String createTime;

        public String getOperateDesc() {
            return operateDesc;
        }

        public void setOperateDesc(String operateDesc) {
            this.operateDesc = operateDesc;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
