/*
 * Turns one device's latest readings into a list of labelled display entries. getDatas picks a
 * single branch by the type code in dtp and reads the matching values from the DataBean passed to
 * it. It wraps each value in a BaseKeyValueBean with a name, a unit and a pair of icons. Signal
 * strength and battery voltage come from this bean's own fields rather than from that DataBean.
 * The other members hold the device record's fields and are plain accessors.
 */
package com.cyletor.agr.model;

import com.cyletor.agr.R;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataBean {
    private DataBean data;

    /**
     * Read through getDtp by getDatas to choose which readings are listed; a code that no
     * DeviceType check accepts gives an empty list.
     */
    private int dtp;//设备类型代码

    private long lastActiveTime;//最近设备激活时间

    private String typ;

    private int ctrlm;

    private int type;

    /**
     * Kept as text; getDatas shows a battery entry only for three-in-one devices, and only when
     * MyTextUtils.isNotNull accepts this value, converting it with Util.getDevicePowerBattery.
     */
    private String batteryVoltage;

    /**
     * Kept as text; getDatas shows a signal entry only for three-in-one devices, and only when
     * MyTextUtils.isNotNull accepts this value, converting it with Util.getDeviceSignalIntensity.
     */
    private String signalStrength;

    /**
     * Stored for callers only; getDatas does not read it and toString leaves it out.
     */
    private VentilationV2SettingModel config;

    /**
     * Builds a new list on every call, so callers may change it without affecting later calls. The
     * else-if chain stops at the first DeviceType check that accepts dtp, so if two checks accept
     * the same code the earlier branch wins. If none accepts it, the list comes back empty and
     * data is never read. Once a branch is taken, data must be non-null because every branch calls
     * its getters. Entries keep the order in which they are added.
     */
    public List<BaseKeyValueBean> getDatas(DataBean data) {
        List<BaseKeyValueBean> mDatas = new ArrayList<>();
        mDatas.clear();

        // Air temperature, then humidity; both values are passed on unchanged, so a null or empty
        // reading stays as it is rather than becoming "- -".
        if (DeviceType.isHumidityTemperature(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getAt());
            bean.setName("空气温度");
            bean.setUnit("℃");
            // setUnImg gets two drawables and setImg starts on the second of them; the same
            // pattern repeats in each sensor-reading entry below, while the signal and battery
            // entries start on the first.
            bean.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
            bean.setImg(R.drawable.un_tem);

            BaseKeyValueBean bean2 = new BaseKeyValueBean();
            bean2.setValue(data.getAh());
            bean2.setName("空气湿度");
            bean2.setUnit("%RH");
            bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_hum});
            bean2.setImg(R.drawable.un_hum);
            mDatas.add(bean);
            mDatas.add(bean2);

        } else if (DeviceType.isSoilTh(getDtp())) {
            // Soil temperature and humidity with raw values, unlike the isXPHSoil branch further
            // down, which puts "- -" in place of missing values.
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getSt());
            bean.setName("土壤温度");
            bean.setUnit("℃");
            bean.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
            bean.setImg(R.drawable.un_tem);

            BaseKeyValueBean bean2 = new BaseKeyValueBean();
            bean2.setValue(data.getSh());
            bean2.setName("土壤湿度");
            bean2.setUnit("%RH");
            bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_hum});
            bean2.setImg(R.drawable.un_hum);
            mDatas.add(bean);
            mDatas.add(bean2);

        } else if (DeviceType.isLux(getDtp())) {
            // This branch and the six after it (CO, CO2, PH, Ec, smoke, rainfall) each add exactly
            // one entry holding the raw string from data.
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getLx());
            bean.setName("光照强度");
            bean.setUnit("Lux");
            bean.setUnImg(new int[]{R.drawable.lux, R.drawable.un_lux});
            bean.setImg(R.drawable.un_lux);
            mDatas.add(bean);
        } else if (DeviceType.isCo(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getCo());
            bean.setName("一氧化碳");
            bean.setUnit("PPM");
            bean.setUnImg(new int[]{R.drawable.co, R.drawable.un_co});
            bean.setImg(R.drawable.un_co);
            mDatas.add(bean);
        } else if (DeviceType.isCo2(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getCo2());
            bean.setName("二氧化碳");
            bean.setUnit("PPM");
            bean.setUnImg(new int[]{R.drawable.co2, R.drawable.un_co2});
            bean.setImg(R.drawable.un_co2);
            mDatas.add(bean);
        } else if (DeviceType.isPh(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getPh());
            bean.setName("PH");
            // PH carries no unit, so the unit is set to an empty string.
            bean.setUnit("");
            bean.setUnImg(new int[]{R.drawable.ph, R.drawable.un_ph});
            bean.setImg(R.drawable.un_ph);
            mDatas.add(bean);
        } else if (DeviceType.isEc(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getEc());
            bean.setName("Ec");
            bean.setUnit("mS/cm");
            bean.setUnImg(new int[]{R.drawable.ec, R.drawable.un_ec});
            bean.setImg(R.drawable.un_ec);
            mDatas.add(bean);
        } else if (DeviceType.isSmoke(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getSomket());
            bean.setName("烟雾浓度");
            bean.setUnit("PPM");
            bean.setUnImg(new int[]{R.drawable.smoke, R.drawable.un_smoke});
            bean.setImg(R.drawable.un_smoke);
            mDatas.add(bean);
        } else if (DeviceType.isRainfall(getDtp())) {
            BaseKeyValueBean bean = new BaseKeyValueBean();
            bean.setValue(data.getRain());
            bean.setName("雨量");
            bean.setUnit("mm");
            bean.setUnImg(new int[]{R.drawable.rainfall, R.drawable.un_rainfall});
            bean.setImg(R.drawable.un_rainfall);
            mDatas.add(bean);
        } else if (DeviceType.isThreeInOne(getDtp())) {
            // Three-in-one devices get an entry for each reading only when it is present, so the
            // list holds zero to five entries. Temperature and humidity are reformatted to one
            // decimal, for example "23.456" becomes "23.5", using the default locale's decimal
            // separator. Text that Double.parseDouble cannot read throws NumberFormatException out
            // of getDatas.
            if (MyTextUtils.isNotNull(data.getAt())) {
                BaseKeyValueBean bean = new BaseKeyValueBean();
                bean.setValue(MyTextUtils.isNotNull(data.getAt()) ? String.format("%.1f", Double.parseDouble(data.getAt())) : "- -");
                bean.setName("空气温度");
                bean.setUnit("℃");
                bean.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
                bean.setImg(R.drawable.un_tem);
                mDatas.add(bean);
            }
            if (MyTextUtils.isNotNull(data.getAh())) {
                BaseKeyValueBean bean2 = new BaseKeyValueBean();
                bean2.setValue(MyTextUtils.isNotNull(data.getAh()) ? String.format("%.1f", Double.parseDouble(data.getAh())) : "- -");
                bean2.setName("空气湿度");
                bean2.setUnit("%RH");
                bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_hum});
                bean2.setImg(R.drawable.un_hum);
                mDatas.add(bean2);
            }
            if (MyTextUtils.isNotNull(data.getLx())) {
                BaseKeyValueBean bean3 = new BaseKeyValueBean();
                // Light is passed on as received, without rounding.
                bean3.setValue(data.getLx());
                bean3.setName("光照强度");
                bean3.setUnit("Lux");
                bean3.setUnImg(new int[]{R.drawable.lux, R.drawable.un_lux});
                bean3.setImg(R.drawable.un_lux);
                mDatas.add(bean3);
            }
            // Signal and battery are read from this bean's fields, not from data, so they appear
            // only after setSignalStrength or setBatteryVoltage has stored a value.
            if (MyTextUtils.isNotNull(getSignalStrength())) {
                BaseKeyValueBean bean4 = new BaseKeyValueBean();
                bean4.setName("信号强度");
                // No unit is set for the signal entry; the text returned by Util is the whole
                // value.
                bean4.setValue(Util.getDeviceSignalIntensity(getSignalStrength()));
                bean4.setUnImg(new int[]{R.drawable.signal, R.drawable.low_signal});
                bean4.setImg(R.drawable.signal);
                mDatas.add(bean4);
            }
            if (MyTextUtils.isNotNull(getBatteryVoltage())) {
                BaseKeyValueBean bean5 = new BaseKeyValueBean();
                // Concatenating an empty string turns the Util result into a String whatever its
                // type.
                bean5.setValue(Util.getDevicePowerBattery(getBatteryVoltage()) + "");
                bean5.setName("电池电量");
                bean5.setUnit("%");
                bean5.setUnImg(new int[]{R.drawable.power, R.drawable.low_power});
                bean5.setImg(R.drawable.power);
                mDatas.add(bean5);
            }
        } else if (DeviceType.isXPHWater(getDtp())) {
            //水质

            BaseKeyValueBean bean1 = new BaseKeyValueBean();

            // For water quality, all four entries are always added, with "- -" in place of any
            // value that MyTextUtils.isNotNull rejects; values that are present pass through
            // without rounding.
            bean1.setValue(MyTextUtils.isNotNull(data.getFluidl()) ? data.getFluidl() : "- -");
            bean1.setName("液位");
            bean1.setUnit("mm");
            bean1.setUnImg(new int[]{R.drawable.fluidl, R.drawable.un_fluidl});
            bean1.setImg(R.drawable.un_fluidl);

            BaseKeyValueBean bean2 = new BaseKeyValueBean();
            bean2.setValue(MyTextUtils.isNotNull(data.getWt()) ? data.getWt() : "- -");
            bean2.setName("水温");
            bean2.setUnit("℃");
            bean2.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
            bean2.setImg(R.drawable.un_tem);

            BaseKeyValueBean bean3 = new BaseKeyValueBean();
            bean3.setValue(MyTextUtils.isNotNull(data.getPh()) ? data.getPh() : "- -");
            bean3.setName("PH");
            bean3.setUnit("");
            bean3.setUnImg(new int[]{R.drawable.ph, R.drawable.un_ph});
            bean3.setImg(R.drawable.un_ph);

            BaseKeyValueBean bean4 = new BaseKeyValueBean();
            bean4.setValue(MyTextUtils.isNotNull(data.getSalt()) ? data.getSalt() : "- -");
            bean4.setName("盐分");
            bean4.setUnit("mg/L");
            bean4.setUnImg(new int[]{R.drawable.salt, R.drawable.un_salt});
            bean4.setImg(R.drawable.un_salt);
            // Added together here, so the list order is level, water temperature, PH, salt.
            mDatas.add(bean1);
            mDatas.add(bean2);
            mDatas.add(bean3);
            mDatas.add(bean4);

        } else if (DeviceType.isDiametersensor(getDtp())) {
            // Each reading appears only when present and is rounded to one decimal, except light,
            // which is shown as received; a non-numeric value in any rounded field throws
            // NumberFormatException.
            if (MyTextUtils.isNotNull(data.getFd())) {
                BaseKeyValueBean bean = new BaseKeyValueBean();
                bean.setValue(MyTextUtils.isNotNull(data.getFd()) ? String.format("%.1f", Double.parseDouble(data.getFd())) : "- -");
                bean.setName("果径");
                bean.setUnit("mm");
                bean.setUnImg(new int[]{R.drawable.fruit, R.drawable.un_fruit});
                bean.setImg(R.drawable.un_fruit);
                mDatas.add(bean);
            }
            if (MyTextUtils.isNotNull(data.getTsf())) {
                BaseKeyValueBean bean1 = new BaseKeyValueBean();
                bean1.setValue(MyTextUtils.isNotNull(data.getTsf()) ? String.format("%.1f", Double.parseDouble(data.getTsf())) : "- -");
                bean1.setName("叶面温度");
                bean1.setUnit("℃");
                bean1.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
                bean1.setImg(R.drawable.un_tem);
                mDatas.add(bean1);
            }
            if (MyTextUtils.isNotNull(data.getHsf())) {
                BaseKeyValueBean bean2 = new BaseKeyValueBean();
                bean2.setValue(MyTextUtils.isNotNull(data.getHsf()) ? String.format("%.1f", Double.parseDouble(data.getHsf())) : "- -");
                bean2.setName("叶面湿度");
                bean2.setUnit("%RH");
                bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_hum});
                bean2.setImg(R.drawable.un_hum);
                mDatas.add(bean2);
            }
            if (MyTextUtils.isNotNull(data.getStalk())) {
                BaseKeyValueBean bean2 = new BaseKeyValueBean();
                bean2.setValue(MyTextUtils.isNotNull(data.getStalk()) ? String.format("%.1f", Double.parseDouble(data.getStalk())) : "- -");
                bean2.setName("茎秆");
                // The escape is the micro sign, so the unit reads as micrometres.
                bean2.setUnit("\u00b5m");
                bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_stalk});
                bean2.setImg(R.drawable.un_stalk);
                mDatas.add(bean2);
            }
            if (MyTextUtils.isNotNull(data.getSflow())) {
                BaseKeyValueBean bean2 = new BaseKeyValueBean();
                bean2.setValue(MyTextUtils.isNotNull(data.getSflow()) ? String.format("%.1f", Double.parseDouble(data.getSflow())) : "- -");
                bean2.setName("径流");
                bean2.setUnit("m3");
                bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_runoff});
                bean2.setImg(R.drawable.un_runoff);
                mDatas.add(bean2);
            }
            if (MyTextUtils.isNotNull(data.getLx())) {
                BaseKeyValueBean bean3 = new BaseKeyValueBean();
                bean3.setValue(MyTextUtils.isNotNull(data.getLx()) ? data.getLx() : "- -");
                bean3.setName("光照强度");
                bean3.setUnit("Lux");
                bean3.setUnImg(new int[]{R.drawable.lux, R.drawable.un_lux});
                bean3.setImg(R.drawable.un_lux);
                mDatas.add(bean3);
            }

        } else if (DeviceType.isXPHSoil(getDtp())) {
            //土壤
            BaseKeyValueBean bean = new BaseKeyValueBean();
            // Unlike the isSoilTh branch, both soil entries are always added, and a missing value
            // shows as "- -".
            bean.setValue(MyTextUtils.isNotNull(data.getSt()) ? data.getSt() : "- -");
            bean.setName("土壤温度");
            bean.setUnit("℃");
            bean.setUnImg(new int[]{R.drawable.tem, R.drawable.un_tem});
            bean.setImg(R.drawable.un_tem);

            BaseKeyValueBean bean2 = new BaseKeyValueBean();
            bean2.setValue(MyTextUtils.isNotNull(data.getSh()) ? data.getSh() : "- -");
            bean2.setName("土壤湿度");
            bean2.setUnit("%RH");
            bean2.setUnImg(new int[]{R.drawable.hum, R.drawable.un_hum});
            bean2.setImg(R.drawable.un_hum);
            mDatas.add(bean);
            mDatas.add(bean2);

        }


        // Never null; empty when dtp matched no branch.
        return mDatas;
    }

    public VentilationV2SettingModel getConfig() {
        return config;
    }

    public void setConfig(VentilationV2SettingModel config) {
        this.config = config;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCtrlm() {
        return ctrlm;
    }

    public void setCtrlm(int ctrlm) {
        this.ctrlm = ctrlm;
    }

    /**
     * getDatas reads its parameter, not this field, so callers must pass getData() or another
     * DataBean to it explicitly.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getDtp() {
        return dtp;
    }

    public void setDtp(int dtp) {
        this.dtp = dtp;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    /**
     * Lists every field except config; a null field prints as "null", and data prints through its
     * own toString.
     */
    @Override
    public String toString() {
        return "DeviceDataBean{" +
                "data=" + data +
                ", dtp=" + dtp +
                ", lastActiveTime=" + lastActiveTime +
                ", typ='" + typ + '\'' +
                ", ctrlm=" + ctrlm +
                ", type=" + type +
                ", batteryVoltage='" + batteryVoltage + '\'' +
                ", signalStrength='" + signalStrength + '\'' +
                '}';
    }

}
