/*
 * Wraps a list of records, each pairing an image reference with a creation time kept as text. The
 * list is stored and returned as the same object.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ForwardsToLightBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so records can be created without an outer ForwardsToLightBean.
     */
    public static class RecordsBean {
        private String image;
        private String createTimeStr;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
