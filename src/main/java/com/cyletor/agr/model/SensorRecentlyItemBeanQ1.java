/*
 * A display row that can hold two sensor groups side by side, or a single reading with a scale
 * maximum. SensorRecentlyBean fills it in three ways. getSensorRecentlyQ1 sets both group halves.
 * getSensorRecently4HomeDevice and getSensorRecentlyHomeDeviceItem3 set only slot 1 plus
 * maxValue1. Code that reads these rows has to know which builder made the list, because fields
 * the builder did not touch stay null, or 0 for the int codes.
 */
package com.cyletor.agr.model;

/**
 * The first half uses the plain field names, and the second half repeats them with a trailing 2.
 * So value12 means "slot 1 of the second group", not slot 12.
 */
public class SensorRecentlyItemBeanQ1 {
    private int type;
    private String typeName;
    private String value1;
    /**
     * Boxed Double, so it is null in every row that getSensorRecentlyQ1 builds; only the
     * single-reading builders set it. Code that reads it should check for null before unboxing.
     * Only slot 1 has a maximum; slots 2 to 4 and the second group have none.
     */
    private Double maxValue1;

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


    /**
     * type2 holds the group code for the second half: 1 for soil or 3 for health in
     * getSensorRecentlyQ1. Because the default is 0, which is also the air code, a row whose
     * second half was never filled cannot be told apart by type2 alone. Checking typeName2 for
     * null tells the cases apart.
     */
    private int type2;
    private String typeName2;
    private String value12;
    private String tvTitle12;
    private String tvUnits12;

    private String value22;
    private String tvTitle22;
    private String tvUnits22;

    private String value32;
    private String tvTitle32;
    private String tvUnits32;

    private String value42;
    private String tvTitle42;
    private String tvUnits42;


    /**
     * The getter for value1 is placed before the other accessors, but it behaves like every other
     * plain getter here.
     */
    public String getValue1() {
        return value1;
    }

    public Double getMaxValue1() {
        return maxValue1;
    }

    public void setMaxValue1(Double maxValue1) {
        this.maxValue1 = maxValue1;
    }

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

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public String getTypeName2() {
        return typeName2;
    }

    public void setTypeName2(String typeName2) {
        this.typeName2 = typeName2;
    }

    public String getValue12() {
        return value12;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public String getTvTitle12() {
        return tvTitle12;
    }

    public void setTvTitle12(String tvTitle12) {
        this.tvTitle12 = tvTitle12;
    }

    public String getTvUnits12() {
        return tvUnits12;
    }

    public void setTvUnits12(String tvUnits12) {
        this.tvUnits12 = tvUnits12;
    }

    public String getValue22() {
        return value22;
    }

    public void setValue22(String value22) {
        this.value22 = value22;
    }

    public String getTvTitle22() {
        return tvTitle22;
    }

    public void setTvTitle22(String tvTitle22) {
        this.tvTitle22 = tvTitle22;
    }

    public String getTvUnits22() {
        return tvUnits22;
    }

    public void setTvUnits22(String tvUnits22) {
        this.tvUnits22 = tvUnits22;
    }

    public String getValue32() {
        return value32;
    }

    public void setValue32(String value32) {
        this.value32 = value32;
    }

    public String getTvTitle32() {
        return tvTitle32;
    }

    public void setTvTitle32(String tvTitle32) {
        this.tvTitle32 = tvTitle32;
    }

    public String getTvUnits32() {
        return tvUnits32;
    }

    public void setTvUnits32(String tvUnits32) {
        this.tvUnits32 = tvUnits32;
    }

    public String getValue42() {
        return value42;
    }

    public void setValue42(String value42) {
        this.value42 = value42;
    }

    public String getTvTitle42() {
        return tvTitle42;
    }

    public void setTvTitle42(String tvTitle42) {
        this.tvTitle42 = tvTitle42;
    }

    public String getTvUnits42() {
        return tvUnits42;
    }

    public void setTvUnits42(String tvUnits42) {
        this.tvUnits42 = tvUnits42;
    }

    /**
     * Titles, units and type names are printed inside single quotes, while values, maxValue1 and
     * the int codes are printed bare. A null string prints as null, or as 'null' in the quoted
     * fields.
     */
    @Override
    public String toString() {
        return "SensorRecentlyItemBeanQ1{" +
                "type=" + type +
                ", typeName='" + typeName + '\'' +
                ", value1=" + value1 +
                ", maxValue1=" + maxValue1 +
                ", tvTitle1='" + tvTitle1 + '\'' +
                ", tvUnits1='" + tvUnits1 + '\'' +
                ", value2=" + value2 +
                ", tvTitle2='" + tvTitle2 + '\'' +
                ", tvUnits2='" + tvUnits2 + '\'' +
                ", value3=" + value3 +
                ", tvTitle3='" + tvTitle3 + '\'' +
                ", tvUnits3='" + tvUnits3 + '\'' +
                ", value4=" + value4 +
                ", tvTitle4='" + tvTitle4 + '\'' +
                ", tvUnits4='" + tvUnits4 + '\'' +
                ", type2=" + type2 +
                ", typeName2='" + typeName2 + '\'' +
                ", value12=" + value12 +
                ", tvTitle12='" + tvTitle12 + '\'' +
                ", tvUnits12='" + tvUnits12 + '\'' +
                ", value22=" + value22 +
                ", tvTitle22='" + tvTitle22 + '\'' +
                ", tvUnits22='" + tvUnits22 + '\'' +
                ", value32=" + value32 +
                ", tvTitle32='" + tvTitle32 + '\'' +
                ", tvUnits32='" + tvUnits32 + '\'' +
                ", value42=" + value42 +
                ", tvTitle42='" + tvTitle42 + '\'' +
                ", tvUnits42='" + tvUnits42 + '\'' +
                '}';
    }
}
