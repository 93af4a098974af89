/*
 * Describes the crop on a plot: stubble id and name, crop and variety names, an image string, a
 * lifecycle stage name, a day count, and planting begin and end times held as strings. It crosses
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor reached
 * through CREATOR handle the nine fields in one fixed order: an int, five strings, an int, then
 * two strings.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WarningSettingCropInfoBean implements Parcelable {
    private int stubbleId;
    private String cropName;
    private String varietyName;
    private String stubbleName;
    private String cropImag;
    private String cropLifecycleName;
    /**
     * A stored int; nothing here derives it from plantBeginTime or plantEndTime, so the three
     * values can disagree.
     */
    private int countDay;
    /**
     * Held as text, so nothing here parses the two planting times or checks that the begin time
     * precedes the end time.
     */
    private String plantBeginTime;
    private String plantEndTime;

    public WarningSettingCropInfoBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: stubbleId, then cropName, varietyName,
     * stubbleName, cropImag and cropLifecycleName, then countDay, then the two planting times.
     * Swapping an int read with a string read misaligns every later field.
     */
    protected WarningSettingCropInfoBean(Parcel in) {
        stubbleId = in.readInt();
        cropName = in.readString();
        varietyName = in.readString();
        stubbleName = in.readString();
        cropImag = in.readString();
        cropLifecycleName = in.readString();
        countDay = in.readInt();
        plantBeginTime = in.readString();
        plantEndTime = in.readString();
    }

    public int getStubbleId() {
        return stubbleId;
    }

    public void setStubbleId(int stubbleId) {
        this.stubbleId = stubbleId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getStubbleName() {
        return stubbleName;
    }

    public void setStubbleName(String stubbleName) {
        this.stubbleName = stubbleName;
    }

    public String getCropImag() {
        return cropImag;
    }

    public void setCropImag(String cropImag) {
        this.cropImag = cropImag;
    }

    public String getCropLifecycleName() {
        return cropLifecycleName;
    }

    public void setCropLifecycleName(String cropLifecycleName) {
        this.cropLifecycleName = cropLifecycleName;
    }

    public int getCountDay() {
        return countDay;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stubbleId);
        dest.writeString(cropName);
        dest.writeString(varietyName);
        dest.writeString(stubbleName);
        dest.writeString(cropImag);
        dest.writeString(cropLifecycleName);
        dest.writeInt(countDay);
        dest.writeString(plantBeginTime);
        dest.writeString(plantEndTime);
    }

    public static final Creator<WarningSettingCropInfoBean> CREATOR = new Creator<WarningSettingCropInfoBean>() {
        @Override
        public WarningSettingCropInfoBean createFromParcel(Parcel in) {
            return new WarningSettingCropInfoBean(in);
        }

        @Override
        public WarningSettingCropInfoBean[] newArray(int size) {
            return new WarningSettingCropInfoBean[size];
        }
    };
}
