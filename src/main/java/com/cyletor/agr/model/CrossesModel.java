/*
 * Holds four Strings (id, chineseName, picture and yearsType) and implements Parcelable so
 * instances can travel in Android Intents or Bundles. writeToParcel and the Parcel constructor
 * move the four strings in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CrossesModel implements Parcelable {
    private String id;
    private String chineseName;
    private String picture;
    private String yearsType;

    public CrossesModel() {
    }

    /**
     * All four fields are Strings, so reordering the reads here or the writes in writeToParcel
     * would not fail; it would silently swap values, for example putting picture into chineseName.
     */
    protected CrossesModel(Parcel in) {
        id = in.readString();
        chineseName = in.readString();
        picture = in.readString();
        yearsType = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getYearsType() {
        return yearsType;
    }

    public void setYearsType(String yearsType) {
        this.yearsType = yearsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(chineseName);
        dest.writeString(picture);
        dest.writeString(yearsType);
    }

    public static final Creator<CrossesModel> CREATOR = new Creator<CrossesModel>() {
        @Override
        public CrossesModel createFromParcel(Parcel in) {
            return new CrossesModel(in);
        }

        @Override
        public CrossesModel[] newArray(int size) {
            return new CrossesModel[size];
        }
    };
}
