/*
 * Holds a name and a batch string as a plain mutable bean; both start null and the setters store
 * input unchecked.
 */
package com.cyletor.agr.model;

public class BatchModel {
    private String name;
    private String batch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }
}
