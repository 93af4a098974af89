/*
 * Implements Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so every instance crosses a Parcel as an empty object. A field added later must
 * be written and read in the same position in both methods.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLogInfos implements Parcelable {
    public UserLogInfos() {
    }

    protected UserLogInfos(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<UserLogInfos> CREATOR = new Creator<UserLogInfos>() {
        @Override
        public UserLogInfos createFromParcel(Parcel in) {
            return new UserLogInfos(in);
        }

        @Override
        public UserLogInfos[] newArray(int size) {
            return new UserLogInfos[size];
        }
    };
}
