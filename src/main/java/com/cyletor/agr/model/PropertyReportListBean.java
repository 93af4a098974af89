/*
 * Wraps a list of report rows that stays null until setList is called; toString prints each row
 * through its own toString, inside brackets.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class PropertyReportListBean {

    private ArrayList<PropertyReportBean> list;

    public ArrayList<PropertyReportBean> getList() {
        return list;
    }

    public void setList(ArrayList<PropertyReportBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PropertyReportListBean{" +
                "list=" + list +
                '}';
    }
}
