/*
 * Holds one land planting plan of 31 fields covering crop, plot, standard, area, yield forecast,
 * location and field conditions, and passes it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence that differs from the declaration order,
 * and the Parcel constructor reads them back in exactly that sequence; CREATOR calls that
 * constructor. The public no-arg constructor serves code that fills an instance through setters
 * instead. No method computes or checks any value.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeLandPlantingPlanBean implements Parcelable {

    /**
     * countDay and executorDay are plain ints with no range check, so zero or negative values pass
     * through setters and parcels unchanged.
     */
    private int countDay;
    private String cropImg;
    private String cropLifecycleName;
    private int id;
    private int applicationType;//应用方式
    private String planName;
    private int plantingStandardLifecycleId;
    private int plotId;
    private String plotName;
    private String cropName;
    private int executorDay;
    private int plantingStandardId;//标准方案id
    private int plotType;//土地类型
    private String plotTypeName;//土地类型名称
    private int plantingNumber; //种植株数
    /**
     * predictedOutputVal and totalAreaVal are floats and carry float rounding; for example 0.1f is
     * stored as about 0.100000001.
     */
    private float predictedOutputVal;//预测产量
    private int cropLifecycleId;
    private String totalAreaUnit;//种植面积单位
    private float totalAreaVal;//种植面积值
    private String plantBeginTime;//种植开始时间
    private String plantEndTime;//种植结束时间
    private int cropStubbleId;//作物茬接id
    private String province;//省份
    private String city;//市区
    private String area;//地区名
    private String address;
    private String aggregateAddress;
    private String soilMoisture;//土壤含水量
    private String fieldClimate;//田间气候
    private String pestForecast;//病虫预测
    /**
     * Kept as one string. Nothing in this class parses it into coordinates or checks its shape, so
     * a malformed value survives a parcel round trip unchanged.
     */
    private String enclosureCoordinates; //土地边界经纬度

    /**
     * Leaves every int and float at 0 and every string null until setters run. A parcel written
     * from such an instance still fills all 31 slots, with each null string written and read back
     * as null.
     */
    public HomeLandPlantingPlanBean() {
    }

    /**
     * These accessors and those further down store and return values as given, with no validation
     * and no derived value anywhere in the class.
     */
    public String getPlantBeginTime() {
        return plantBeginTime;
    }

    public void setPlantBeginTime(String plantBeginTime) {
        this.plantBeginTime = plantBeginTime;
    }

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public int getCropLifecycleId() {
        return cropLifecycleId;
    }

    public void setCropLifecycleId(int cropLifecycleId) {
        this.cropLifecycleId = cropLifecycleId;
    }

    public int getCropStubbleId() {
        return cropStubbleId;
    }

    public void setCropStubbleId(int cropStubbleId) {
        this.cropStubbleId = cropStubbleId;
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

    public float getPredictedOutputVal() {
        return predictedOutputVal;
    }

    public void setPredictedOutputVal(float predictedOutputVal) {
        this.predictedOutputVal = predictedOutputVal;
    }

    public int getPlantingNumber() {
        return plantingNumber;
    }

    public void setPlantingNumber(int plantingNumber) {
        this.plantingNumber = plantingNumber;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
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

    public String getEnclosureCoordinates() {
        return enclosureCoordinates;
    }

    public void setEnclosureCoordinates(String enclosureCoordinates) {
        this.enclosureCoordinates = enclosureCoordinates;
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

    public String getAggregateAddress() {
        return aggregateAddress;
    }

    public void setAggregateAddress(String aggregateAddress) {
        this.aggregateAddress = aggregateAddress;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor, not with the field declarations:
     * cropLifecycleId and cropStubbleId follow cropLifecycleName, and plantingStandardId comes
     * before plantingNumber. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countDay);
        dest.writeString(this.cropImg);
        dest.writeString(this.cropLifecycleName);
        dest.writeInt(this.cropLifecycleId);
        dest.writeInt(this.cropStubbleId);
        dest.writeString(this.cropName);
        dest.writeInt(this.executorDay);
        dest.writeInt(this.id);
        dest.writeInt(this.applicationType);
        dest.writeString(this.planName);
        dest.writeInt(this.plantingStandardLifecycleId);
        dest.writeInt(this.plantingStandardId);
        dest.writeInt(this.plantingNumber);
        dest.writeInt(this.plotId);
        dest.writeString(this.plotName);
        dest.writeInt(this.plotType);
        dest.writeString(this.plotTypeName);
        // totalAreaVal and predictedOutputVal are adjacent floats, so swapping them in only one
        // method raises no error: a plan written with 12.5 and 800.0 would read back with area
        // 800.0 and output 12.5.
        dest.writeFloat(this.totalAreaVal);
        dest.writeFloat(this.predictedOutputVal);
        // A string follows the two floats, and reading it as a float instead would misalign every
        // field after it, so the types must match slot by slot.
        dest.writeString(this.totalAreaUnit);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.plantBeginTime);
        dest.writeString(this.plantEndTime);
        dest.writeString(this.address);
        dest.writeString(this.aggregateAddress);
        dest.writeString(this.soilMoisture);
        dest.writeString(this.fieldClimate);
        dest.writeString(this.pestForecast);
        dest.writeString(this.enclosureCoordinates);
    }

    /**
     * Mirrors writeToParcel read for read across all 31 values. It is protected, so code outside
     * the package rebuilds instances through CREATOR.
     */
    protected HomeLandPlantingPlanBean(Parcel in) {
        this.countDay = in.readInt();
        this.cropImg = in.readString();
        this.cropLifecycleName = in.readString();
        this.cropLifecycleId = in.readInt();
        this.cropStubbleId = in.readInt();
        this.cropName = in.readString();
        this.executorDay = in.readInt();
        this.id = in.readInt();
        this.applicationType = in.readInt();
        this.planName = in.readString();
        this.plantingStandardLifecycleId = in.readInt();
        this.plantingStandardId = in.readInt();
        this.plantingNumber = in.readInt();
        this.plotId = in.readInt();
        this.plotName = in.readString();
        this.plotType = in.readInt();
        this.plotTypeName = in.readString();
        this.totalAreaVal = in.readFloat();
        this.predictedOutputVal = in.readFloat();
        this.totalAreaUnit = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.plantBeginTime = in.readString();
        this.plantEndTime = in.readString();
        this.address = in.readString();
        this.aggregateAddress = in.readString();
        this.soilMoisture = in.readString();
        this.fieldClimate = in.readString();
        this.pestForecast = in.readString();
        this.enclosureCoordinates = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling this type, and newArray
     * lets the platform allocate typed arrays of it.
     */
    public static final Creator<HomeLandPlantingPlanBean> CREATOR = new Creator<HomeLandPlantingPlanBean>() {
        @Override
        public HomeLandPlantingPlanBean createFromParcel(Parcel in) {
            return new HomeLandPlantingPlanBean(in);
        }

        @Override
        public HomeLandPlantingPlanBean[] newArray(int size) {
            return new HomeLandPlantingPlanBean[size];
        }
    };

    /**
     * Like the accessors above, these perform no checks, so an id of 0 left by the default
     * constructor looks the same as an id explicitly set to 0.
     */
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

    public String getTotalAreaUnit() {
        return totalAreaUnit;
    }

    public void setTotalAreaUnit(String totalAreaUnit) {
        this.totalAreaUnit = totalAreaUnit;
    }

    public float getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(float totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }

    /**
     * plantingStandardId is written to the parcel right after plantingStandardLifecycleId, not
     * beside its declaration, and a value set here survives a round trip only because both Parcel
     * methods use that same slot.
     */
    public int getPlantingStandardId() {
        return plantingStandardId;
    }

    public void setPlantingStandardId(int plantingStandardId) {
        this.plantingStandardId = plantingStandardId;
    }
}
