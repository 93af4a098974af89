/*
 * Wrapper whose only content is the list of ServiceHistoryModel entries kept in data; data is null
 * until it is set.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ServiceListHistory {
    private List<ServiceHistoryModel> data;

    public List<ServiceHistoryModel> getData() {
        return data;
    }

    public void setData(List<ServiceHistoryModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceListHistory{" +
                "data=" + data +
                '}';
    }
}
