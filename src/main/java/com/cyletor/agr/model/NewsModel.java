/*
 * Wraps a single funcdata list of ECMSColumnModel entries; the setter stores the given list and
 * the getter returns that same reference.
 */
package com.cyletor.agr.model;

import java.util.List;

public class NewsModel {

        private List<ECMSColumnModel> funcdata;

    public List<ECMSColumnModel> getFuncdata() {
        return funcdata;
    }

    public void setFuncdata(List<ECMSColumnModel> funcdata) {
        this.funcdata = funcdata;
    }

    /**
     * Prints the list through its own toString, or "null" when none is set.
     */
    @Override
    public String toString() {
        return "NewsModel{" +
                "funcdata=" + funcdata +
                '}';
    }
}
