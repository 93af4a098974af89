/*
 * Holds one reply entry, a description text and a log type string, and flattens both into a Parcel
 * so ReplyInfoListModel can carry a list of them.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyInfoModel  implements Parcelable {
    /**
     * desc : 检测不到线程
     * logType : red
     */

    private String desc;
    private String logType;

    /**
     * desc is read before logType to mirror writeToParcel; swapping either side would exchange the
     * two values after a round trip.
     */
    protected ReplyInfoModel(Parcel in) {
        desc = in.readString();
        logType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(logType);
    }

    /**
     * ReplyInfoListModel passes this creator to createTypedArrayList to rebuild its list elements.
     */
    public static final Creator<ReplyInfoModel> CREATOR = new Creator<ReplyInfoModel>() {
        @Override
        public ReplyInfoModel createFromParcel(Parcel in) {
            return new ReplyInfoModel(in);
        }

        @Override
        public ReplyInfoModel[] newArray(int size) {
            return new ReplyInfoModel[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    @Override
    public String toString() {
        return "ReplyInfoModel{" +
                "desc='" + desc + '\'' +
                ", logType='" + logType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }



}
