/*
 * Holds the name, index, status and minute time of one switch and implements Parcelable, with the
 * Parcel constructor and writeToParcel handling all four fields in one shared order.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchesBean implements Parcelable {
    private int minuteTime;
    private String switchName;
    private int status;
    private int switchIndex;

    /**
     * Reads three ints and then a string, the same order writeToParcel writes them. Because
     * minuteTime, status and switchIndex are all ints, a mismatch would swap values without any
     * error.
     */
    protected SwitchesBean(Parcel in) {
        minuteTime = in.readInt();
        status = in.readInt();
        switchIndex = in.readInt();
        switchName = in.readString();
    }

    public static final Creator<SwitchesBean> CREATOR = new Creator<SwitchesBean>() {
        @Override
        public SwitchesBean createFromParcel(Parcel in) {
            return new SwitchesBean(in);
        }

        @Override
        public SwitchesBean[] newArray(int size) {
            return new SwitchesBean[size];
        }
    };

    public int getMinuteTime() {
        return minuteTime;
    }

    public void setMinuteTime(int minuteTime) {
        this.minuteTime = minuteTime;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSwitchIndex() {
        return switchIndex;
    }

    public void setSwitchIndex(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public String toString() {
        // Prints only status and switchIndex, so minuteTime and switchName do not appear in log
        // output.
        return "SwitchesBean{" +
                "status=" + status +
                ", switchIndex=" + switchIndex +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minuteTime);
        dest.writeInt(status);
        dest.writeInt(switchIndex);
        dest.writeString(switchName);
    }
}
