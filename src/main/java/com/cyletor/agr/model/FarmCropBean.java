/*
 * Mutable model linking a crop name to a plot name under an int id, which reads as 0 when never
 * set.
 */
package com.cyletor.agr.model;

public class FarmCropBean {
    private int id;
    private String cropName;
    private String plotName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }
}
