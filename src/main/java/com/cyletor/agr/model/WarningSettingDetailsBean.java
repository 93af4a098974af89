/*
 * Holds one element's alarm settings: the element key, name and unit, plus two levels that each
 * have a condition, an expression and a value string. It also carries a boxed strategy id and a
 * selection flag. It passes between Android components as a Parcelable, and writeToParcel and the
 * Parcel constructor behind CREATOR process all eleven fields in the same order, so every change
 * must be made to both.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WarningSettingDetailsBean implements Parcelable {
    /**
     * Boxed so it can be null; it is parceled with writeValue and readValue, which record a type
     * tag and therefore carry null through, unlike writeInt.
     */
    private Integer plotAlarmStrategyId;
    private String elementKey;
    private String elementName;
    private String elementUnit;
    /**
     * The two alarm levels are stored as parallel sets of condition, expression and value strings;
     * the values are text, and nothing here parses them as numbers.
     */
    private String firstAlarmCondition;
    private String firstAlarmExpression;
    private String firstVal;
    private String secondAlarmCondition;
    private String secondAlarmExpression;
    private String secondVal;
    /**
     * Parceled together with the data, so a copy rebuilt from a Parcel keeps its selection state.
     */
    private boolean select;

    public WarningSettingDetailsBean() {
    }

    protected WarningSettingDetailsBean(Parcel in) {
        // Uses this class's class loader to read the Integer; readValue returns Object, hence the
        // cast, which succeeds for the Integer or null that writeValue wrote.
        plotAlarmStrategyId = (Integer) in.readValue(getClass().getClassLoader());
        elementKey = in.readString();
        elementName = in.readString();
        elementUnit = in.readString();
        firstAlarmCondition = in.readString();
        firstAlarmExpression = in.readString();
        firstVal = in.readString();
        secondAlarmCondition = in.readString();
        secondAlarmExpression = in.readString();
        secondVal = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        select = in.readByte() != 0;
    }

    public Integer getPlotAlarmStrategyId() {
        return plotAlarmStrategyId;
    }

    public void setPlotAlarmStrategyId(Integer plotAlarmStrategyId) {
        this.plotAlarmStrategyId = plotAlarmStrategyId;
    }

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getElementUnit() {
        return elementUnit;
    }

    public void setElementUnit(String elementUnit) {
        this.elementUnit = elementUnit;
    }

    public String getFirstAlarmCondition() {
        return firstAlarmCondition;
    }

    public void setFirstAlarmCondition(String firstAlarmCondition) {
        this.firstAlarmCondition = firstAlarmCondition;
    }

    public String getFirstAlarmExpression() {
        return firstAlarmExpression;
    }

    public void setFirstAlarmExpression(String firstAlarmExpression) {
        this.firstAlarmExpression = firstAlarmExpression;
    }

    public String getFirstVal() {
        return firstVal;
    }

    public void setFirstVal(String firstVal) {
        this.firstVal = firstVal;
    }

    public String getSecondAlarmCondition() {
        return secondAlarmCondition;
    }

    public void setSecondAlarmCondition(String secondAlarmCondition) {
        this.secondAlarmCondition = secondAlarmCondition;
    }

    public String getSecondAlarmExpression() {
        return secondAlarmExpression;
    }

    public void setSecondAlarmExpression(String secondAlarmExpression) {
        this.secondAlarmExpression = secondAlarmExpression;
    }

    public String getSecondVal() {
        return secondVal;
    }

    public void setSecondVal(String secondVal) {
        this.secondVal = secondVal;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with readValue in the constructor; switching only one side to writeInt
        // or readInt would misread this field and every field after it.
        dest.writeValue(plotAlarmStrategyId);
        dest.writeString(elementKey);
        dest.writeString(elementName);
        dest.writeString(elementUnit);
        dest.writeString(firstAlarmCondition);
        dest.writeString(firstAlarmExpression);
        dest.writeString(firstVal);
        dest.writeString(secondAlarmCondition);
        dest.writeString(secondAlarmExpression);
        dest.writeString(secondVal);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public static final Creator<WarningSettingDetailsBean> CREATOR = new Creator<WarningSettingDetailsBean>() {
        @Override
        public WarningSettingDetailsBean createFromParcel(Parcel in) {
            return new WarningSettingDetailsBean(in);
        }

        @Override
        public WarningSettingDetailsBean[] newArray(int size) {
            return new WarningSettingDetailsBean[size];
        }
    };
}
