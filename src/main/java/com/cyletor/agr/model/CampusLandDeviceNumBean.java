/*
 * Holds a single int plot count, 0 until set, behind a plain getter and setter.
 */
package com.cyletor.agr.model;

public class CampusLandDeviceNumBean {
    private int plot;

    public int getPlot() {
        return plot;
    }

    public void setPlot(int plot) {
        this.plot = plot;
    }
}
