package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Parcelable list item. getItemType always returns 1, so an adapter built on MultiItemEntity
 * treats every instance as the same view type.
 */
public class AlarmStrategyBean implements MultiItemEntity, Parcelable {

    private int id;
    private int plotAlarmStrategyId;
    private String elementKey;
    private String elementKeyName;
    private String firstAlarmExpression;
    private String firstAlarmCondition;
    private float firstVal;
    private String secondAlarmExpression;
    private String secondAlarmCondition;
    private float secondVal;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one place shifts every later value.
     */
    protected AlarmStrategyBean(Parcel in) {
        id = in.readInt();
        plotAlarmStrategyId = in.readInt();
        elementKey = in.readString();
        elementKeyName = in.readString();
        firstAlarmExpression = in.readString();
        firstAlarmCondition = in.readString();
        // readFloat matches the writeFloat call; reading it with a different type would take the
        // wrong bytes.
        firstVal = in.readFloat();
        secondAlarmExpression = in.readString();
        secondAlarmCondition = in.readString();
        secondVal = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(plotAlarmStrategyId);
        dest.writeString(elementKey);
        dest.writeString(elementKeyName);
        dest.writeString(firstAlarmExpression);
        dest.writeString(firstAlarmCondition);
        dest.writeFloat(firstVal);
        dest.writeString(secondAlarmExpression);
        dest.writeString(secondAlarmCondition);
        dest.writeFloat(secondVal);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Must be public, static, final and named CREATOR, because Android looks it up by that name
     * when unparcelling.
     */
    public static final Creator<AlarmStrategyBean> CREATOR = new Creator<AlarmStrategyBean>() {
        @Override
        public AlarmStrategyBean createFromParcel(Parcel in) {
            return new AlarmStrategyBean(in);
        }

        @Override
        public AlarmStrategyBean[] newArray(int size) {
            return new AlarmStrategyBean[size];
        }
    };

    public String getFirstAlarmCondition() {
        return firstAlarmCondition;
    }

    public void setFirstAlarmCondition(String firstAlarmCondition) {
        this.firstAlarmCondition = firstAlarmCondition;
    }

    public String getSecondAlarmCondition() {
        return secondAlarmCondition;
    }

    public void setSecondAlarmCondition(String secondAlarmCondition) {
        this.secondAlarmCondition = secondAlarmCondition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getElementKeyName() {
        return elementKeyName;
    }

    public void setElementKeyName(String elementKeyName) {
        this.elementKeyName = elementKeyName;
    }

    public int getPlotAlarmStrategyId() {
        return plotAlarmStrategyId;
    }

    public void setPlotAlarmStrategyId(int plotAlarmStrategyId) {
        this.plotAlarmStrategyId = plotAlarmStrategyId;
    }

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getFirstAlarmExpression() {
        return firstAlarmExpression;
    }

    public void setFirstAlarmExpression(String firstAlarmExpression) {
        this.firstAlarmExpression = firstAlarmExpression;
    }

    public float getFirstVal() {
        return firstVal;
    }

    public void setFirstVal(float firstVal) {
        this.firstVal = firstVal;
    }

    public String getSecondAlarmExpression() {
        return secondAlarmExpression;
    }

    public void setSecondAlarmExpression(String secondAlarmExpression) {
        this.secondAlarmExpression = secondAlarmExpression;
    }

    public float getSecondVal() {
        return secondVal;
    }

    public void setSecondVal(float secondVal) {
        this.secondVal = secondVal;
    }

    /**
     * Leaves out firstAlarmCondition and secondAlarmCondition.
     */
    @Override
    public String toString() {
        return "AlarmStrategyBean{" +
                "id=" + id +
                ", plotAlarmStrategyId=" + plotAlarmStrategyId +
                ", elementKey='" + elementKey + '\'' +
                ", elementKeyName='" + elementKeyName + '\'' +
                ", firstAlarmExpression='" + firstAlarmExpression + '\'' +
                ", firstVal=" + firstVal +
                ", secondAlarmExpression='" + secondAlarmExpression + '\'' +
                ", secondVal=" + secondVal +
                '}';
    }

    /**
     * Constant for every instance, so any multi-type adapter showing these must register a layout
     * for type 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
