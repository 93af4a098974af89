/*
 * Mutable model of a crop with an int id, crop and plant names, and a total area value.
 */
package com.cyletor.agr.model;

public class FarmingCropBean {
    private int id;
    private String cropName;
    private String plantName;
    /**
     * Stored as a float, so values keep only about seven significant digits, and decimal fractions
     * such as 0.1 are not exact.
     */
    private float totalAreaVal;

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

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public float getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(float totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }
}
