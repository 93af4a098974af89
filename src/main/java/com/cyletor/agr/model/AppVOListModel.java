/*
 * Implements Parcelable with no fields, so writeToParcel writes nothing and the Parcel constructor
 * reads nothing; any field added must be written and read in the same order in both.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVOListModel implements Parcelable {
    public AppVOListModel() {
    }

    protected AppVOListModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AppVOListModel> CREATOR = new Creator<AppVOListModel>() {
        @Override
        public AppVOListModel createFromParcel(Parcel in) {
            return new AppVOListModel(in);
        }

        @Override
        public AppVOListModel[] newArray(int size) {
            return new AppVOListModel[size];
        }
    };
}
