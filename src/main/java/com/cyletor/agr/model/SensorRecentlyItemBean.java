/*
 * One display row of up to four labelled readings from a single sensor group;
 * SensorRecentlyBean.getSensorRecently creates these and fills them in.
 */
package com.cyletor.agr.model;

/**
 * type carries the group code 0 to 3 that getSensorRecently assigns, and typeName carries the
 * group's heading text. Each numbered slot n is a triple: tvTitleN is the label, valueN is the raw
 * reading string, and tvUnitsN is the unit text. A slot that the builder does not fill keeps null
 * in all three fields; the health group, for example, leaves slots 3 and 4 empty. This class is
 * not Parcelable and defines no toString, so it is meant to be built and used in place.
 */
public class SensorRecentlyItemBean {
    private int type;
    private String typeName;
    private String value1;
    private String tvTitle1;
    private String tvUnits1;

    private String value2;
    private String tvTitle2;
    private String tvUnits2;

    private String value3;
    private String tvTitle3;
    private String tvUnits3;

    private String value4;
    private String tvTitle4;
    private String tvUnits4;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getTvTitle1() {
        return tvTitle1;
    }

    public void setTvTitle1(String tvTitle1) {
        this.tvTitle1 = tvTitle1;
    }

    public String getTvUnits1() {
        return tvUnits1;
    }

    public void setTvUnits1(String tvUnits1) {
        this.tvUnits1 = tvUnits1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getTvTitle2() {
        return tvTitle2;
    }

    public void setTvTitle2(String tvTitle2) {
        this.tvTitle2 = tvTitle2;
    }

    public String getTvUnits2() {
        return tvUnits2;
    }

    public void setTvUnits2(String tvUnits2) {
        this.tvUnits2 = tvUnits2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getTvTitle3() {
        return tvTitle3;
    }

    public void setTvTitle3(String tvTitle3) {
        this.tvTitle3 = tvTitle3;
    }

    public String getTvUnits3() {
        return tvUnits3;
    }

    public void setTvUnits3(String tvUnits3) {
        this.tvUnits3 = tvUnits3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getTvTitle4() {
        return tvTitle4;
    }

    public void setTvTitle4(String tvTitle4) {
        this.tvTitle4 = tvTitle4;
    }

    public String getTvUnits4() {
        return tvUnits4;
    }

    public void setTvUnits4(String tvUnits4) {
        this.tvUnits4 = tvUnits4;
    }
}
