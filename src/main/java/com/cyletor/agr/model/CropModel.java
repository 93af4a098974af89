/*
 * Pairs an int cropId, 0 until set, with a cropname String, null until set; the accessors do no
 * checking.
 */
package com.cyletor.agr.model;

public class CropModel {
    private int cropId;
    private String cropname;

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }
}
