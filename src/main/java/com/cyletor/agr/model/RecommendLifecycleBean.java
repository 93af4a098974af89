/*
 * Holds a list of OperationsBean entries, stored and returned by reference.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RecommendLifecycleBean {
    private List<OperationsBean> operations;

    public List<OperationsBean> getOperations() {
        return operations;
    }

    public void setOperations(List<OperationsBean> operations) {
        this.operations = operations;
    }
}
