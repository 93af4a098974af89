/*
 * Holds only a crop name, which stays null until it is set.
 */
package com.cyletor.agr.model;

public class PlotBean {
    private String cropName;

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }
}
