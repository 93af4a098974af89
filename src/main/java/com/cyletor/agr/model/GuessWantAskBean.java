/*
 * Wraps a list of KnowledgeModel records. The getter returns the stored list itself, or null when
 * it was never set.
 */
package com.cyletor.agr.model;

import java.util.List;

public class GuessWantAskBean {
    private List<KnowledgeModel> records;

    public List<KnowledgeModel> getRecords() {
        return records;
    }

    public void setRecords(List<KnowledgeModel> records) {
        this.records = records;
    }
}
