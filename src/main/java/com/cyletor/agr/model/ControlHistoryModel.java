/*
 * Parcelable log entry that pairs a control date with a description. The date is stored raw and
 * reshaped only on read: getControlDate and getControlDate1 pass it through two different DateUtil
 * formatters, while toString and the parcel carry the unformatted string.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletor.agr.util.DateUtil;

/**
 * 设备控制历史列表
 */
public class ControlHistoryModel implements Parcelable {
    private String controlDate;
    private String logDesc;

    /**
     * The only constructor reads from a Parcel in the same order that writeToParcel writes, date
     * first and then description; reversing the order on one side only swaps the two strings.
     */
    protected ControlHistoryModel(Parcel in) {
        controlDate = in.readString();
        logDesc = in.readString();
    }

    public static final Creator<ControlHistoryModel> CREATOR = new Creator<ControlHistoryModel>() {
        @Override
        public ControlHistoryModel createFromParcel(Parcel in) {
            return new ControlHistoryModel(in);
        }

        @Override
        public ControlHistoryModel[] newArray(int size) {
            return new ControlHistoryModel[size];
        }
    };

    public String getControlDate() {
        return DateUtil.getStandard(controlDate);
    }
    public String getControlDate1() {
        return DateUtil.getStandard1(controlDate);
    }

    /**
     * Stores the raw date string; reading it back through getControlDate returns the
     * DateUtil-formatted form, not this value.
     */
    public void setControlDate(String controlDate) {
        this.controlDate = controlDate;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    @Override
    public String toString() {
        return "ControlHistoryModel{" +
                "controlDate='" + controlDate + '\'' +
                ", logDesc='" + logDesc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlDate);
        dest.writeString(logDesc);
    }
}
