/*
 * Describes one crop lifecycle stage on a plot: the plan, crop and standard lifecycle it belongs
 * to, the plot and its area, and two day counts. All numeric fields are primitive ints, so an
 * unset value reads as 0, not null, and nothing here checks ranges. toString prints every field,
 * with String values in single quotes and ints bare.
 */
package com.cyletor.agr.model;

public class LandCropLifecycleBean {
    /**
     * countDay and executorDay are stored separately and nothing in the class computes one from
     * the other or checks any relation between them.
     */
    private int countDay;
    private String cropImg;
    private String cropLifecycleName;
    private String cropName;
    private int executorDay;
    /**
     * id, plantingStandardLifecycleId and plotId default to 0 when never set, so a 0 here cannot
     * be told apart from a missing id.
     */
    private int id;
    private String planName;
    private int plantingStandardLifecycleId;
    private int plotId;
    private String plotName;
    /**
     * totalAreaVal is an int, so this bean cannot hold a fractional area; LandModel.FarmlandBean
     * keeps its areas as double.
     */
    private int totalAreaVal;

    public int getCountDay() {
        return countDay;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

    public String getCropImg() {
        return cropImg;
    }

    public void setCropImg(String cropImg) {
        this.cropImg = cropImg;
    }

    public String getCropLifecycleName() {
        return cropLifecycleName;
    }

    public void setCropLifecycleName(String cropLifecycleName) {
        this.cropLifecycleName = cropLifecycleName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public int getExecutorDay() {
        return executorDay;
    }

    public void setExecutorDay(int executorDay) {
        this.executorDay = executorDay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlantingStandardLifecycleId() {
        return plantingStandardLifecycleId;
    }

    public void setPlantingStandardLifecycleId(int plantingStandardLifecycleId) {
        this.plantingStandardLifecycleId = plantingStandardLifecycleId;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public int getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(int totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }

    @Override
    public String toString() {
        // Every one of the eleven fields appears in the output, in declaration order.
        return "LandCropLifecycleBean{" +
                "countDay=" + countDay +
                ", cropImg='" + cropImg + '\'' +
                ", cropLifecycleName='" + cropLifecycleName + '\'' +
                ", cropName='" + cropName + '\'' +
                ", executorDay=" + executorDay +
                ", id=" + id +
                ", planName='" + planName + '\'' +
                ", plantingStandardLifecycleId=" + plantingStandardLifecycleId +
                ", plotId=" + plotId +
                ", plotName='" + plotName + '\'' +
                ", totalAreaVal=" + totalAreaVal +
                '}';
    }
}
