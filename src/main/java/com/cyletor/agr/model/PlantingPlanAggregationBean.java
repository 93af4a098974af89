/*
 * A mutable holder that bundles one planting plan with its plot, crop, lifecycle stage, location,
 * field conditions and assigned users, read and written only through getters and setters with no
 * logic or validation. Three fields (applicationType, plotId, plotType) are primitive int and read
 * back as 0 when never set, while the other numeric fields are boxed Integer or Double and read
 * back as null. Each numeric code that has a matching name (plotType with plotTypeName,
 * applicationType with applicationTypeName, cropLifecycleId with cropLifecycleName) is stored
 * separately, and the class never derives one from the other. All times and coordinates are plain
 * strings and are never parsed here.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingPlanAggregationBean {
    /**
     * Primitive, so an unset value is 0 rather than null; applicationTypeName must be set on its
     * own because nothing here maps this code to a name.
     */
    private int applicationType;//应用类型
    /**
     * Boxed, so null means unset; no relation to executorDay is enforced, and a caller that
     * unboxes either one while it is null gets a NullPointerException.
     */
    private Integer countDay;
    private String cropLifecycleName;
    private Integer cropStubbleId;
    private String applicationTypeName;
    private String cropImg;
    /**
     * Null until setId is called.
     */
    private Integer id;
    private String address;
    private String area;
    private String city;
    /**
     * Stored independently of province, city, area and address; it is never built from them, so a
     * caller changing any part of the location must also update this value.
     */
    private String aggregateAddress;
    private Integer plantingNumber;
    private String planName;
    private Integer cropLifecycleId;
    /**
     * Primitive, so a bean that never had a plot assigned reports plotId 0, which cannot be told
     * apart from a real id of 0.
     */
    private int plotId;
    private String fieldClimate;//大田气候
    private Integer executorDay;
    private Integer plantingStandardId;
    /**
     * Kept as one raw string; no format, point count or closure of the outline is checked here.
     */
    private String enclosureCoordinates;
    private Integer plantingStandardLifecycleId;
    /**
     * pickTime, plantBeginTime and plantEndTime are separate strings with no ordering between them
     * enforced, so an end before a begin is accepted as is.
     */
    private String pickTime;
    private String pestForecast;//病虫信息
    private Integer cropId;
    private String cropName;
    /**
     * May be null; assigning getPredictedOutputVal() to a double unboxes it and throws a
     * NullPointerException when unset.
     */
    private Double predictedOutputVal;//预测产量
    private String plantBeginTime;
    /**
     * Primitive like plotId; plotTypeName is not derived from it.
     */
    private int plotType;
    private String plotName;//地块名
    private String plotTypeName;
    private String initGrowTemperature;//适宜生长温度
    /**
     * Null when unset, so callers summing areas across beans must skip null values or the unboxing
     * throws.
     */
    private Double totalAreaVal;
    private String plantEndTime;
    private String province;
    private String soilMoisture;//土壤墒情
    /**
     * The list reference is held as given, not copied.
     */
    private List<UsersNameAndIdBean> users;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public int getPlotType() {
        return plotType;
    }

    public void setPlotType(int plotType) {
        this.plotType = plotType;
    }

    public String getPlotTypeName() {
        return plotTypeName;
    }

    public void setPlotTypeName(String plotTypeName) {
        this.plotTypeName = plotTypeName;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public String getApplicationTypeName() {
        return applicationTypeName;
    }

    public void setApplicationTypeName(String applicationTypeName) {
        this.applicationTypeName = applicationTypeName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public Integer getCropId() {
        return cropId;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public String getInitGrowTemperature() {
        return initGrowTemperature;
    }

    public void setInitGrowTemperature(String initGrowTemperature) {
        this.initGrowTemperature = initGrowTemperature;
    }

    public String getCropImg() {
        return cropImg;
    }

    public void setCropImg(String cropImg) {
        this.cropImg = cropImg;
    }

    /**
     * Returns null when no area was set, not 0.0.
     */
    public Double getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(Double totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }

    public Double getPredictedOutputVal() {
        return predictedOutputVal;
    }

    public void setPredictedOutputVal(Double predictedOutputVal) {
        this.predictedOutputVal = predictedOutputVal;
    }

    public Integer getCropStubbleId() {
        return cropStubbleId;
    }

    public void setCropStubbleId(Integer cropStubbleId) {
        this.cropStubbleId = cropStubbleId;
    }

    public Integer getCropLifecycleId() {
        return cropLifecycleId;
    }

    public void setCropLifecycleId(Integer cropLifecycleId) {
        this.cropLifecycleId = cropLifecycleId;
    }

    public String getCropLifecycleName() {
        return cropLifecycleName;
    }

    public void setCropLifecycleName(String cropLifecycleName) {
        this.cropLifecycleName = cropLifecycleName;
    }

    public Integer getPlantingStandardLifecycleId() {
        return plantingStandardLifecycleId;
    }

    public void setPlantingStandardLifecycleId(Integer plantingStandardLifecycleId) {
        this.plantingStandardLifecycleId = plantingStandardLifecycleId;
    }

    public Integer getExecutorDay() {
        return executorDay;
    }

    public void setExecutorDay(Integer executorDay) {
        this.executorDay = executorDay;
    }

    public Integer getCountDay() {
        return countDay;
    }

    public void setCountDay(Integer countDay) {
        this.countDay = countDay;
    }

    public Integer getPlantingStandardId() {
        return plantingStandardId;
    }

    public void setPlantingStandardId(Integer plantingStandardId) {
        this.plantingStandardId = plantingStandardId;
    }

    public String getSoilMoisture() {
        return soilMoisture;
    }

    public void setSoilMoisture(String soilMoisture) {
        this.soilMoisture = soilMoisture;
    }

    public String getFieldClimate() {
        return fieldClimate;
    }

    public void setFieldClimate(String fieldClimate) {
        this.fieldClimate = fieldClimate;
    }

    public String getPestForecast() {
        return pestForecast;
    }

    public void setPestForecast(String pestForecast) {
        this.pestForecast = pestForecast;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnclosureCoordinates() {
        return enclosureCoordinates;
    }

    public void setEnclosureCoordinates(String enclosureCoordinates) {
        this.enclosureCoordinates = enclosureCoordinates;
    }

    public Integer getPlantingNumber() {
        return plantingNumber;
    }

    public void setPlantingNumber(Integer plantingNumber) {
        this.plantingNumber = plantingNumber;
    }

    public String getPlantBeginTime() {
        return plantBeginTime;
    }

    public void setPlantBeginTime(String plantBeginTime) {
        this.plantBeginTime = plantBeginTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public String getAggregateAddress() {
        return aggregateAddress;
    }

    public void setAggregateAddress(String aggregateAddress) {
        this.aggregateAddress = aggregateAddress;
    }

    /**
     * Returns the same list object that was passed to setUsers, so changes made through either
     * reference show up in this bean; null if never set.
     */
    public List<UsersNameAndIdBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersNameAndIdBean> users) {
        this.users = users;
    }
}
