/*
 * Holds a selected crop's id, name, classification, picture reference, starting grow temperature
 * and yield, and lets Android pass it between components through Parcelable. writeToParcel writes
 * the six fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR links the two.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCropBean implements Parcelable {
    private int id;
    private String cropName;
    private int classificationId;
    private String cropPictureUri;
    private String initGrowTemperature;
    private float yield;

    public SelectCropBean() {
    }

    /**
     * The reads must match writeToParcel exactly in order and type: int, String, int, String,
     * String, float. Swapping two reads would assign values to the wrong fields or misread the
     * parcel.
     */
    protected SelectCropBean(Parcel in) {
        id = in.readInt();
        cropName = in.readString();
        classificationId = in.readInt();
        cropPictureUri = in.readString();
        initGrowTemperature = in.readString();
        yield = in.readFloat();
    }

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

    public int getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }

    public String getCropPictureUri() {
        return cropPictureUri;
    }

    public void setCropPictureUri(String cropPictureUri) {
        this.cropPictureUri = cropPictureUri;
    }

    public String getInitGrowTemperature() {
        return initGrowTemperature;
    }

    public void setInitGrowTemperature(String initGrowTemperature) {
        this.initGrowTemperature = initGrowTemperature;
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     * For example, a crop with id 3 is written as 3 first and read back into id first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cropName);
        dest.writeInt(classificationId);
        dest.writeString(cropPictureUri);
        dest.writeString(initGrowTemperature);
        dest.writeFloat(yield);
    }

    /**
     * Android needs this static CREATOR to rebuild instances; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<SelectCropBean> CREATOR = new Creator<SelectCropBean>() {
        @Override
        public SelectCropBean createFromParcel(Parcel in) {
            return new SelectCropBean(in);
        }

        @Override
        public SelectCropBean[] newArray(int size) {
            return new SelectCropBean[size];
        }
    };
}
