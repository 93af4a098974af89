/*
 * Pairs a data key with a list of IotDateSummaryModel entries and prints both in toString. The
 * list is stored and returned by reference, so it may be null or shared with the caller.
 */
package com.cyletor.agr.model;

import java.util.List;

public class LineModel {
    private String dataKey;
    private List<IotDateSummaryModel> iotDateSummaries;

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public List<IotDateSummaryModel> getIotDateSummaries() {
        return iotDateSummaries;
    }

    public void setIotDateSummaries(List<IotDateSummaryModel> iotDateSummaries) {
        this.iotDateSummaries = iotDateSummaries;
    }

    @Override
    public String toString() {
        // The summaries list is printed through its own toString, which in turn depends on
        // IotDateSummaryModel's toString for each entry.
        return "LineModel{" +
                "dataKey='" + dataKey + '\'' +
                ", iotDateSummaries=" + iotDateSummaries +
                '}';
    }
}
