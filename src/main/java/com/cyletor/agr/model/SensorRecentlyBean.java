/*
 * Holds one snapshot of the latest sensor readings as fifteen raw strings and turns it into the
 * row beans that list screens display. The object can cross Android component boundaries as a
 * Parcelable, and its constructor reads the fields back in exactly the order writeToParcel wrote
 * them. Each list builder reads the current fields through the getters when it is called and
 * copies them into new SensorRecentlyItemBean or SensorRecentlyItemBeanQ1 objects. Later setter
 * calls do not change lists already returned. The builders differ only in how they group readings
 * into rows and which labels, units and maximums they attach.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder that is filled by setters or from a Parcel, then used as the source for every
 * row-building method below.
 */
public class SensorRecentlyBean implements Parcelable {
    /**
     * Every reading is kept as a String and passed on unparsed, so a reading that was never set
     * stays null in the built rows rather than becoming 0.
     */
    private String st;//土壤温度
    private String sh;//土壤湿度
    private String rain;//雨量
    private String ah;//空气湿度
    private String at;//空气温度
    private String ph;//土壤PH
    private String co2;//co2
    private String lx;//光照
    /**
     * A second light field, separate from lx: only getSensorRecentlyHomeDeviceItem3 reads it,
     * while the other builders take light from lx.
     */
    private String lux;//光照
    private String co;//co
    private String wd;//风向
    private String ap;//气压
    private String ws;//风速
    /**
     * No label is attached here; the soil group of getSensorRecently and getSensorRecentlyQ1 shows
     * it under the title "Ec".
     */
    private String ec;
    private String fd;//果径

    /**
     * Leaves all fields null, for callers that fill the bean through setters.
     */
    public SensorRecentlyBean() {
    }

    /**
     * Reads the fifteen strings in the same sequence writeToParcel writes them. A Parcel carries
     * no field names, so adding, removing or moving a field in one method and not the other shifts
     * every later value into the wrong field.
     */
    protected SensorRecentlyBean(Parcel in) {
        st = in.readString();
        sh = in.readString();
        rain = in.readString();
        ah = in.readString();
        at = in.readString();
        ph = in.readString();
        co2 = in.readString();
        lx = in.readString();
        lux = in.readString();
        co = in.readString();
        wd = in.readString();
        ap = in.readString();
        ws = in.readString();
        ec = in.readString();
        fd = in.readString();
    }

    /**
     * The write order here is the contract that the Parcel constructor depends on. readString and
     * writeString keep null, so unset readings come back as null and not as empty text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(st);
        dest.writeString(sh);
        dest.writeString(rain);
        dest.writeString(ah);
        dest.writeString(at);
        dest.writeString(ph);
        dest.writeString(co2);
        dest.writeString(lx);
        dest.writeString(lux);
        dest.writeString(co);
        dest.writeString(wd);
        dest.writeString(ap);
        dest.writeString(ws);
        dest.writeString(ec);
        dest.writeString(fd);
    }

    /**
     * Returns 0 because the bean carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when it rebuilds the bean from a Parcel, so
     * it must stay public, static and named exactly this.
     */
    public static final Creator<SensorRecentlyBean> CREATOR = new Creator<SensorRecentlyBean>() {
        @Override
        public SensorRecentlyBean createFromParcel(Parcel in) {
            return new SensorRecentlyBean(in);
        }

        @Override
        public SensorRecentlyBean[] newArray(int size) {
            return new SensorRecentlyBean[size];
        }
    };

    public String getLux() {
        return lux;
    }

    public void setLux(String lux) {
        this.lux = lux;
    }

    public String getFd() {
        return fd;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    /**
     * Builds four single-group rows, one row per group: air, soil, weather and health. The type
     * codes are 0 to 3 in list order. Within a row, each slot n pairs tvTitleN with valueN and
     * tvUnitsN. Every unit is an empty string, so the values are shown without units.
     */
    public List<SensorRecentlyItemBean> getSensorRecently() {
        List<SensorRecentlyItemBean> sensorRecentlyItemBeans = new ArrayList<>();
        // Air group, type 0: air temperature, air humidity, co2, and light taken from lx.
        SensorRecentlyItemBean sensorRecentlyItemBean1 = new SensorRecentlyItemBean();
        sensorRecentlyItemBean1.setType(0);
        sensorRecentlyItemBean1.setTypeName("空气指标");
        sensorRecentlyItemBean1.setTvTitle1("温度");
        sensorRecentlyItemBean1.setValue1(getAt());
        sensorRecentlyItemBean1.setTvUnits1("");
        sensorRecentlyItemBean1.setTvTitle2("湿度");
        sensorRecentlyItemBean1.setValue2(getAh());
        sensorRecentlyItemBean1.setTvUnits2("");
        sensorRecentlyItemBean1.setTvTitle3("co2");
        sensorRecentlyItemBean1.setValue3(getCo2());
        sensorRecentlyItemBean1.setTvUnits3("");
        sensorRecentlyItemBean1.setTvTitle4("光照");
        sensorRecentlyItemBean1.setValue4(getLx());
        sensorRecentlyItemBean1.setTvUnits4("");

        // Soil group, type 1: soil temperature, soil humidity, ec and pH.
        SensorRecentlyItemBean sensorRecentlyItemBean2 = new SensorRecentlyItemBean();
        sensorRecentlyItemBean2.setType(1);
        sensorRecentlyItemBean2.setTypeName("土壤指标");
        sensorRecentlyItemBean2.setTvTitle1("温度");
        sensorRecentlyItemBean2.setValue1(getSt());
        sensorRecentlyItemBean2.setTvUnits1("");
        sensorRecentlyItemBean2.setTvTitle2("湿度");
        sensorRecentlyItemBean2.setValue2(getSh());
        sensorRecentlyItemBean2.setTvUnits2("");
        sensorRecentlyItemBean2.setTvTitle3("Ec");
        sensorRecentlyItemBean2.setValue3(getEc());
        sensorRecentlyItemBean2.setTvUnits3("");
        sensorRecentlyItemBean2.setTvTitle4("PH");
        sensorRecentlyItemBean2.setValue4(getPh());
        sensorRecentlyItemBean2.setTvUnits4("");

        // Weather group, type 2: wind direction, wind speed, air pressure and rainfall.
        SensorRecentlyItemBean sensorRecentlyItemBean3 = new SensorRecentlyItemBean();
        sensorRecentlyItemBean3.setType(2);
        sensorRecentlyItemBean3.setTypeName("气象指标");
        sensorRecentlyItemBean3.setTvTitle1("风向");
        sensorRecentlyItemBean3.setValue1(getWd());
        sensorRecentlyItemBean3.setTvUnits1("");
        sensorRecentlyItemBean3.setTvTitle2("风速");
        sensorRecentlyItemBean3.setValue2(getWs());
        sensorRecentlyItemBean3.setTvUnits2("");
        sensorRecentlyItemBean3.setTvTitle3("气压");
        sensorRecentlyItemBean3.setValue3(getAp());
        sensorRecentlyItemBean3.setTvUnits3("");
        sensorRecentlyItemBean3.setTvTitle4("雨量");
        sensorRecentlyItemBean3.setValue4(getRain());
        sensorRecentlyItemBean3.setTvUnits4("");

        // Health group, type 3: only slots 1 and 2 are set, so value3, value4 and their titles and
        // units stay null in this row.
        SensorRecentlyItemBean sensorRecentlyItemBean4 = new SensorRecentlyItemBean();
        sensorRecentlyItemBean4.setType(3);
        sensorRecentlyItemBean4.setTypeName("健康指标");
        sensorRecentlyItemBean4.setTvTitle1("果径");
        sensorRecentlyItemBean4.setValue1(getFd());
        sensorRecentlyItemBean4.setTvUnits1("");
        sensorRecentlyItemBean4.setTvTitle2("病虫害");
        sensorRecentlyItemBean4.setValue2(getFd());
        sensorRecentlyItemBean4.setTvUnits2("");

        // The add order fixes the list positions, so index i holds the group whose type is i.
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean1);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean2);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean3);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean4);

        return sensorRecentlyItemBeans;

    }

    /**
     * Packs the same four groups two to a row, so the list has two entries. The first half of a
     * row uses the plain fields (type, tvTitle1 and so on); the second half uses the fields ending
     * in 2 (type2, tvTitle12 and so on). The group codes match getSensorRecently, so code 1 means
     * soil in both layouts.
     */
    public List<SensorRecentlyItemBeanQ1> getSensorRecentlyQ1() {
        List<SensorRecentlyItemBeanQ1> sensorRecentlyItemBeans = new ArrayList<>();
        // Row 0 carries the air group in its first half.
        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean1 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean1.setType(0);
        sensorRecentlyItemBean1.setTypeName("空气指标");
        sensorRecentlyItemBean1.setTvTitle1("温度");
        sensorRecentlyItemBean1.setValue1(getAt());
        sensorRecentlyItemBean1.setTvUnits1("");
        sensorRecentlyItemBean1.setTvTitle2("湿度");
        sensorRecentlyItemBean1.setValue2(getAh());
        sensorRecentlyItemBean1.setTvUnits2("");
        sensorRecentlyItemBean1.setTvTitle3("co2");
        sensorRecentlyItemBean1.setValue3(getCo2());
        sensorRecentlyItemBean1.setTvUnits3("");
        sensorRecentlyItemBean1.setTvTitle4("光照");
        sensorRecentlyItemBean1.setValue4(getLx());
        sensorRecentlyItemBean1.setTvUnits4("");

        // The soil group goes into the second half of row 0, with type2 = 1.
        sensorRecentlyItemBean1.setType2(1);
        sensorRecentlyItemBean1.setTypeName2("土壤指标");
        sensorRecentlyItemBean1.setTvTitle12("温度");
        sensorRecentlyItemBean1.setValue12(getSt());
        sensorRecentlyItemBean1.setTvUnits12("");
        sensorRecentlyItemBean1.setTvTitle22("湿度");
        sensorRecentlyItemBean1.setValue22(getSh());
        sensorRecentlyItemBean1.setTvUnits22("");
        sensorRecentlyItemBean1.setTvTitle32("Ec");
        sensorRecentlyItemBean1.setValue32(getEc());
        sensorRecentlyItemBean1.setTvUnits32("");
        sensorRecentlyItemBean1.setTvTitle42("PH");
        sensorRecentlyItemBean1.setValue42(getPh());
        sensorRecentlyItemBean1.setTvUnits42("");


        // Row 1 carries the weather group, type 2, in its first half.
        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean3 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean3.setType(2);
        sensorRecentlyItemBean3.setTypeName("气象指标");
        sensorRecentlyItemBean3.setTvTitle1("风向");
        sensorRecentlyItemBean3.setValue1(getWd());
        sensorRecentlyItemBean3.setTvUnits1("");
        sensorRecentlyItemBean3.setTvTitle2("风速");
        sensorRecentlyItemBean3.setValue2(getWs());
        sensorRecentlyItemBean3.setTvUnits2("");
        sensorRecentlyItemBean3.setTvTitle3("气压");
        sensorRecentlyItemBean3.setValue3(getAp());
        sensorRecentlyItemBean3.setTvUnits3("");
        sensorRecentlyItemBean3.setTvTitle4("雨量");
        sensorRecentlyItemBean3.setValue4(getRain());
        sensorRecentlyItemBean3.setTvUnits4("");

        // The health group goes into the second half of row 1, with type2 = 3. As in
        // getSensorRecently, its third and fourth slots stay null.
        sensorRecentlyItemBean3.setType2(3);
        sensorRecentlyItemBean3.setTypeName2("健康指标");
        sensorRecentlyItemBean3.setTvTitle12("果径");
        sensorRecentlyItemBean3.setValue12(getFd());
        sensorRecentlyItemBean3.setTvUnits12("");
        sensorRecentlyItemBean3.setTvTitle22("病虫害");
        sensorRecentlyItemBean3.setValue22(getFd());
        sensorRecentlyItemBean3.setTvUnits22("");


        // Only two rows are added, so index 0 holds air and soil, and index 1 holds weather and
        // health.
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean1);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean3);

        return sensorRecentlyItemBeans;

    }

    /**
     * 首页 设备类型 最新数据展示
     */
    public List<SensorRecentlyItemBeanQ1> getSensorRecently4HomeDevice() {
        // Builds six single-reading rows that use only slot 1, and each row also gets a unit and a
        // maxValue1. Only the first row calls setType, but the others keep the int default of 0,
        // so every row has type 0.
        List<SensorRecentlyItemBeanQ1> sensorRecentlyItemBeans = new ArrayList<>();
        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean1 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean1.setType(0);
        sensorRecentlyItemBean1.setTvTitle1("空气温度");
        sensorRecentlyItemBean1.setValue1(getAt());
        sensorRecentlyItemBean1.setTvUnits1("℃");
        // maxValue1 is 100 for both temperatures and both humidities, 100000 for light and 14 for
        // pH.
        sensorRecentlyItemBean1.setMaxValue1(100d);

        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean2 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean2.setTvTitle1("空气湿度");
        sensorRecentlyItemBean2.setValue1(getAh());
        sensorRecentlyItemBean2.setTvUnits1("%RH");
        sensorRecentlyItemBean2.setMaxValue1(100d);


        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean3 = new SensorRecentlyItemBeanQ1();
        // Light here comes from lx; the three-row builder uses lux instead.
        sensorRecentlyItemBean3.setTvTitle1("光照强度");
        sensorRecentlyItemBean3.setValue1(getLx());
        sensorRecentlyItemBean3.setTvUnits1("Lux");
        sensorRecentlyItemBean3.setMaxValue1(100000d);


        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean4 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean4.setTvTitle1("土壤温度");
        sensorRecentlyItemBean4.setValue1(getSt());
        sensorRecentlyItemBean4.setTvUnits1("℃");
        sensorRecentlyItemBean4.setMaxValue1(100d);


        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean5 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean5.setTvTitle1("土壤湿度");
        sensorRecentlyItemBean5.setValue1(getSh());
        sensorRecentlyItemBean5.setTvUnits1("%RH");
        sensorRecentlyItemBean5.setMaxValue1(100d);


        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean6 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean6.setTvTitle1("土壤PH");
        sensorRecentlyItemBean6.setValue1(getPh());
        sensorRecentlyItemBean6.setTvUnits1("");
        // pH gets an empty unit string but a maximum of 14, unlike the percentage and temperature
        // rows, which use 100.
        sensorRecentlyItemBean6.setMaxValue1(14d);


        // The order is fixed: air temperature, air humidity, light, soil temperature, soil
        // humidity, soil pH.
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean1);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean2);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean3);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean4);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean5);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean6);

        return sensorRecentlyItemBeans;

    }

    /**
     * 获取首页  设备 3点位 item 数据
     */
    public List<SensorRecentlyItemBeanQ1> getSensorRecentlyHomeDeviceItem3() {
        // Builds three single-reading rows with short titles. The first two are always air
        // temperature and air humidity; the third is chosen from the data.
        List<SensorRecentlyItemBeanQ1> sensorRecentlyItemBeans = new ArrayList<>();
        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean1 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean1.setType(0);
        sensorRecentlyItemBean1.setTvTitle1("空温");
        sensorRecentlyItemBean1.setValue1(getAt());
        sensorRecentlyItemBean1.setTvUnits1("℃");
        sensorRecentlyItemBean1.setMaxValue1(100d);

        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean2 = new SensorRecentlyItemBeanQ1();
        sensorRecentlyItemBean2.setTvTitle1("空湿");
        sensorRecentlyItemBean2.setValue1(getAh());
        sensorRecentlyItemBean2.setTvUnits1("%RH");
        sensorRecentlyItemBean2.setMaxValue1(100d);


        SensorRecentlyItemBeanQ1 sensorRecentlyItemBean3 = new SensorRecentlyItemBeanQ1();
        // 有光照数据时显示光照，否则显示土壤温度
        if (MyTextUtils.isNotNull(getLux())) {
            // For example, with lux "523" the third row becomes light: value "523", unit Lux,
            // maximum 100000. If MyTextUtils.isNotNull rejects lux, the row shows st as soil
            // temperature, with unit ℃ and maximum 100.
            sensorRecentlyItemBean3.setTvTitle1("光照");
            sensorRecentlyItemBean3.setValue1(getLux());
            sensorRecentlyItemBean3.setTvUnits1("Lux");
            sensorRecentlyItemBean3.setMaxValue1(100000d);
        } else {
            sensorRecentlyItemBean3.setTvTitle1("土温");
            sensorRecentlyItemBean3.setValue1(getSt());
            sensorRecentlyItemBean3.setTvUnits1("℃");
            sensorRecentlyItemBean3.setMaxValue1(100d);
        }


        sensorRecentlyItemBeans.add(sensorRecentlyItemBean1);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean2);
        sensorRecentlyItemBeans.add(sensorRecentlyItemBean3);
        return sensorRecentlyItemBeans;

    }


    /**
     * Prints every field unquoted, in an order that differs from the Parcel order and leaves out
     * sh's neighbour order only by position. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "SensorRecentlyBean{" +
                "st=" + st +
                ", rain=" + rain +
                ", ah=" + ah +
                ", co2=" + co2 +
                ", lx=" + lx +
                ", lux=" + lux +
                ", co=" + co +
                ", wd=" + wd +
                ", ap=" + ap +
                ", at=" + at +
                ", sh=" + sh +
                ", ph=" + ph +
                ", ws=" + ws +
                ", ec=" + ec +
                ", fd=" + fd +
                '}';
    }


}
