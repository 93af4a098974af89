/*
 * Holds an array of BatchModel entries plus a PropertyItem, and builds a list of names from the
 * batches.
 */
package com.cyletor.agr.model;

import java.util.Arrays;

/**
 * 批次列表类
 */
public class BatchListModel {
    private BatchModel[] batchs;
    private PropertyItem farmProperty;

    /**
     * Returns the batch names shifted one slot to the right, behind a leading 无 entry. For two
     * batches A and B the array is [无, A, B], with length 3. A null or empty batchs array yields
     * null instead of a one-item list.
     */
    public String[] getBatchNameList() {
        if (batchs != null && batchs.length > 0) {
            String[] strings = new String[batchs.length + 1];
            strings[0] = "无";
            for (int i = 0; i < batchs.length; i++) {
                strings[i + 1] = batchs[i].getBatch();
            }
            return strings;
        }
        return null;
    }


    public BatchModel[] getBatchs() {
        return batchs;
    }

    public void setBatchs(BatchModel[] batchs) {
        this.batchs = batchs;
    }

    public PropertyItem getFarmProperty() {
        return farmProperty;
    }

    public void setFarmProperty(PropertyItem farmProperty) {
        this.farmProperty = farmProperty;
    }

    @Override
    public String toString() {
        return "BatchListModel{" +
                "batchs=" + Arrays.toString(batchs) +
                ", farmProperty=" + farmProperty +
                '}';
    }
}
