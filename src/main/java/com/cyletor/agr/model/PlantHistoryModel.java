/*
 * Implements Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so every instance rebuilt through CREATOR is a fresh empty object. Adding a field
 * means writing and reading it in the same order in both places.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlantHistoryModel implements Parcelable {
    public PlantHistoryModel() {
    }

    protected PlantHistoryModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PlantHistoryModel> CREATOR = new Creator<PlantHistoryModel>() {
        @Override
        public PlantHistoryModel createFromParcel(Parcel in) {
            return new PlantHistoryModel(in);
        }

        @Override
        public PlantHistoryModel[] newArray(int size) {
            return new PlantHistoryModel[size];
        }
    };
}
