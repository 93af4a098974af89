/*
 * Wraps a single list of elements of any type T behind one getter and one setter.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MyBaseListModel<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
