/*
 * Holds one dated environmental summary as seven measures that each have an average, a maximum and
 * a minimum, all kept as strings. It only stores values: it has getters and setters for every
 * field, with no parsing, no checks, no toString and no Parcelable support.
 */
package com.cyletor.agr.model;

public class RetrospectEnvironmentalModel {

    /**
     * Every value, including date, is a String, so callers parse numbers themselves, and a reading
     * that was never set stays null.
     */
    private String date;       //时间
    /**
     * The fields come in triples of avg, max and min that share one suffix, so a new measure needs
     * three fields and three getter and setter pairs.
     */
    private String avgah;      //大气湿度平均值
    private String maxah;      //大气湿度最大值
    private String minah;      //大气湿度最小值
    private String avgat;      //大气温度平均值
    private String maxat;      //大气温度最大值
    private String minat;      //大气温度最小值
    private String avgec;      //营养液EC值平均值
    private String maxec;      //营养液EC值最大值
    private String minec;      //营养液EC值最小值
    /**
     * Nothing ties a triple together, so the class does not check that min is at most avg or that
     * avg is at most max.
     */
    private String avgph;      //营养液PH值平均值
    private String maxph;      //营养液PH值最大值
    private String minph;      //营养液PH值最小值
    /**
     * The carbon dioxide triple uses the three-letter suffix cot, so its accessors are getAvgcot,
     * getMaxcot and getMincot.
     */
    private String avgcot;    //二氧化碳值平均值
    private String maxcot;    //二氧化碳值最大值
    private String mincot;    //二氧化碳值最小值
    private String avgsh;      //土壤湿度平均值
    private String maxsh;      //土壤湿度最大值
    private String minsh;      //土壤湿度最小值
    private String avgst;      //土壤温度平均值
    private String maxst;      //土壤温度最大值
    private String minst;      //土壤温度最小值
    private String avglx;      //光照度平均值
    private String maxlx;      //光照度最大值
    private String minlx;      //光照度最小值



    /**
     * The accessors appear in reverse of the field order, starting with the light readings and
     * ending with date, so a field's getter is found by name, not by position.
     */
    public String getMaxlx() {
        return maxlx;
    }

    public void setMaxlx(String maxlx) {
        this.maxlx = maxlx;
    }

    public String getMinlx() {
        return minlx;
    }

    public void setMinlx(String minlx) {
        this.minlx = minlx;
    }

    public String getAvglx() {
        return avglx;
    }

    public void setAvglx(String avglx) {
        this.avglx = avglx;
    }

    public String getMinst() {
        return minst;
    }

    public void setMinst(String minst) {
        this.minst = minst;
    }

    public String getMaxst() {
        return maxst;
    }

    public void setMaxst(String maxst) {
        this.maxst = maxst;
    }

    public String getAvgst() {
        return avgst;
    }

    public void setAvgst(String avgst) {
        this.avgst = avgst;
    }

    public String getMinsh() {
        return minsh;
    }

    public void setMinsh(String minsh) {
        this.minsh = minsh;
    }

    public String getMaxsh() {
        return maxsh;
    }

    public void setMaxsh(String maxsh) {
        this.maxsh = maxsh;
    }

    public String getAvgsh() {
        return avgsh;
    }

    public void setAvgsh(String avgsh) {
        this.avgsh = avgsh;
    }

    public String getMincot() {
        return mincot;
    }

    public void setMincot(String mincot) {
        this.mincot = mincot;
    }

    public String getMaxcot() {
        return maxcot;
    }

    public void setMaxcot(String maxcot) {
        this.maxcot = maxcot;
    }

    public String getAvgcot() {
        return avgcot;
    }

    public void setAvgcot(String avgcot) {
        this.avgcot = avgcot;
    }

    /**
     * As with the other measures, the pH strings are returned exactly as stored, with no rounding
     * or unit added.
     */
    public String getMinph() {
        return minph;
    }

    public void setMinph(String minph) {
        this.minph = minph;
    }

    public String getMaxph() {
        return maxph;
    }

    public void setMaxph(String maxph) {
        this.maxph = maxph;
    }

    public String getAvgph() {
        return avgph;
    }

    public void setAvgph(String avgph) {
        this.avgph = avgph;
    }

    public String getMinec() {
        return minec;
    }

    public void setMinec(String minec) {
        this.minec = minec;
    }

    public String getMaxec() {
        return maxec;
    }

    public void setMaxec(String maxec) {
        this.maxec = maxec;
    }

    public String getAvgec() {
        return avgec;
    }

    public void setAvgec(String avgec) {
        this.avgec = avgec;
    }

    public String getMinat() {
        return minat;
    }

    public void setMinat(String minat) {
        this.minat = minat;
    }

    public String getMaxat() {
        return maxat;
    }

    public void setMaxat(String maxat) {
        this.maxat = maxat;
    }

    public String getAvgat() {
        return avgat;
    }

    public void setAvgat(String avgat) {
        this.avgat = avgat;
    }

    public String getMinah() {
        return minah;
    }

    public void setMinah(String minah) {
        this.minah = minah;
    }

    public String getMaxah() {
        return maxah;
    }

    public void setMaxah(String maxah) {
        this.maxah = maxah;
    }

    public String getAvgah() {
        return avgah;
    }

    public void setAvgah(String avgah) {
        this.avgah = avgah;
    }

    /**
     * date is kept exactly as given, so its format depends on whoever sets it.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


}
