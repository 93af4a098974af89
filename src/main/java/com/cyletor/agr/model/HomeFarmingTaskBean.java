/*
 * Holds one task's seven values and moves them between Android components through the Parcelable
 * contract. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an object by
 * reading them back through the Parcel constructor in that same order.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeFarmingTaskBean implements Parcelable {

    private String farmingId;
    private String calendarId;
    private int taskType;
    private String farmingName;
    private String plotName;
    private int executorStatus;
    private String executeTime;

    /**
     * The only constructor is protected, so code outside this package and its subclasses gets
     * instances only through CREATOR. Reads must follow the write order exactly for strings and
     * ints alike; moving one read shifts every later field, so reading taskType before calendarId
     * would take an int from the slot where a string was written.
     */
    protected HomeFarmingTaskBean(Parcel in) {
        farmingId = in.readString();
        calendarId = in.readString();
        taskType = in.readInt();
        farmingName = in.readString();
        plotName = in.readString();
        executorStatus = in.readInt();
        executeTime = in.readString();
    }

    public static final Creator<HomeFarmingTaskBean> CREATOR = new Creator<HomeFarmingTaskBean>() {
        @Override
        public HomeFarmingTaskBean createFromParcel(Parcel in) {
            return new HomeFarmingTaskBean(in);
        }

        @Override
        public HomeFarmingTaskBean[] newArray(int size) {
            return new HomeFarmingTaskBean[size];
        }
    };

    public String getFarmingId() {
        return farmingId;
    }

    public void setFarmingId(String farmingId) {
        this.farmingId = farmingId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getFarmingName() {
        return farmingName;
    }

    public void setFarmingName(String farmingName) {
        this.farmingName = farmingName;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public int getExecutorStatus() {
        return executorStatus;
    }

    public void setExecutorStatus(int executorStatus) {
        this.executorStatus = executorStatus;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is what this contents mask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added to the class must be written here and read in the Parcel constructor at the
     * same position, or every field after it reads back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(farmingId);
        dest.writeString(calendarId);
        dest.writeInt(taskType);
        dest.writeString(farmingName);
        dest.writeString(plotName);
        dest.writeInt(executorStatus);
        dest.writeString(executeTime);
    }
}
