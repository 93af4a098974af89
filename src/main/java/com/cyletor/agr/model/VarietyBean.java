/*
 * Describes a crop variety by id, crop name, variety name and picture string, and passes between
 * Android components as a Parcelable. writeToParcel writes the int id first and then the three
 * strings. The Parcel constructor used by CREATOR reads them back in that exact order, so a new
 * field must be added at the same position in both.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VarietyBean implements Parcelable {
    private int id;
    private String cropName;
    private String varietyName;
    private String varietyPicture;

    public VarietyBean() {
    }

    /**
     * Reads mirror writeToParcel: one int, then cropName, varietyName and varietyPicture as
     * strings; null strings survive the round trip as null.
     */
    protected VarietyBean(Parcel in) {
        id = in.readInt();
        cropName = in.readString();
        varietyName = in.readString();
        varietyPicture = in.readString();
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

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getVarietyPicture() {
        return varietyPicture;
    }

    public void setVarietyPicture(String varietyPicture) {
        this.varietyPicture = varietyPicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cropName);
        dest.writeString(varietyName);
        dest.writeString(varietyPicture);
    }

    public static final Creator<VarietyBean> CREATOR = new Creator<VarietyBean>() {
        @Override
        public VarietyBean createFromParcel(Parcel in) {
            return new VarietyBean(in);
        }

        @Override
        public VarietyBean[] newArray(int size) {
            return new VarietyBean[size];
        }
    };
}
