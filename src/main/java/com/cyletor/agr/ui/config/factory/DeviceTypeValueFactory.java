/*
 * Turns one device reading, chosen by its numeric device type, into an ordered list of key-value
 * entries for display. createSensorValue takes the first DeviceType predicate that matches. It
 * builds each entry by calling one SensorValue-named method on a new setValue made from the same
 * signal, connection type and data. Most layouts add an entry only when the matching DataBean
 * field passes isNotNull, while some add fixed entries regardless. Results go into one list owned
 * by the factory, which each call clears, refills and returns.
 */
package com.cyletor.agr.ui.config.factory;

import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.ArrayList;
import java.util.List;

import static com.cyletor.agr.util.MyTextUtils.isNotNull;

public class DeviceTypeValueFactory {

    /**
     * One list per factory instance, cleared and refilled by every call.
     */
    private List<BaseKeyValueBean> dataList = new ArrayList<>();

    /**
     * 设备控制板返回数字
     */
    public List<BaseKeyValueBean> createSensorValue(int deviceType, String signal, String connectType, DataBean data) {

        // Branches are tested in order and the first match wins, so a type matching two predicates
        // gets the earlier layout. The list is cleared before any branch, so an unmatched type
        // returns an empty list.
        dataList.clear();
        // Air temperature and humidity devices add At and Ah unconditionally, and Csq and Bat only
        // when present. For example, with Csq missing and Bat set, the result is [At, Ah, Bat].
        if (DeviceType.isHumidityTemperature(deviceType)) {//空气温湿度
            dataList.clear();
            // 温度
            dataList.add(new setValue(signal, connectType, data).At());
            // 湿度
            dataList.add(new setValue(signal, connectType, data).Ah());
            //信号强度
            if (isNotNull(data.getCsq())) {
                dataList.add(new setValue(signal, connectType, data).Csq());
            }
            //电池电压
            if (isNotNull(data.getBat())) {
                dataList.add(new setValue(signal, connectType, data).Bat());
            }

        } else if (DeviceType.isSoilTh(deviceType)) {//土壤温湿度
            dataList.clear();
            // 温度
            dataList.add(new setValue(signal, connectType, data).St());
            // 湿度
            dataList.add(new setValue(signal, connectType, data).Sh());
        } else if (DeviceType.isLux(deviceType)) {//光照
            // Light, CO, CO2, pH, EC and smoke devices each get exactly one entry, added without
            // first checking the data field.
            dataList.clear();
            //光照强度
            dataList.add(new setValue(signal, connectType, data).Lx());
        } else if (DeviceType.isCo(deviceType)) {//CO
            dataList.clear();
            //CO
            dataList.add(new setValue(signal, connectType, data).Co());
        } else if (DeviceType.isCo2(deviceType)) {//Co2
            dataList.clear();
            //Co2
            dataList.add(new setValue(signal, connectType, data).Co2());
        } else if (DeviceType.isPh(deviceType)) {//PH
            dataList.clear();
            dataList.add(new setValue(signal, connectType, data).Ph());
        } else if (DeviceType.isEc(deviceType)) {//Ec
            dataList.clear();
            dataList.add(new setValue(signal, connectType, data).Ec());
        } else if (DeviceType.isSmoke(deviceType)) {//烟感
            dataList.clear();
            dataList.add(new setValue(signal, connectType, data).Smoke());
        } else if (DeviceType.isThreeInOne(deviceType)) {//三参哥哥
            // Three-in-one devices make every entry conditional. Signal strength is tested on the
            // signal argument rather than a DataBean field, and a present bat reading is shown
            // through Power, not Bat.
            dataList.clear();
            //环境温度
            if (isNotNull(data.getAt()))
                dataList.add(new setValue(signal, connectType, data).At());
            //环境湿度
            if (isNotNull(data.getAh()))
                dataList.add(new setValue(signal, connectType, data).Ah());
            //光照强度
            if (isNotNull(data.getLx()))
                dataList.add(new setValue(signal, connectType, data).Lx());
            //信号强度
            if (isNotNull(signal))
                dataList.add(new setValue(signal, connectType, data).Signal());
            //电压
            if (isNotNull(data.getBat()))
                dataList.add(new setValue(signal, connectType, data).Power());

        } else if (DeviceType.isToInOne(deviceType)) {//两参哥哥
            // Unlike three-in-one, two-in-one devices show soil temperature instead of light, take
            // signal strength from data's Csq, and use Power2 for battery. With only At and Bat
            // present, the list is [At, Power2].
            dataList.clear();
            //环境温度
            if (isNotNull(data.getAt()))
                dataList.add(new setValue(signal, connectType, data).At());
            //环境湿度
            if (isNotNull(data.getAh()))
                dataList.add(new setValue(signal, connectType, data).Ah());
            //土壤温度
            if (isNotNull(data.getSt()))
                dataList.add(new setValue(signal, connectType, data).St());
            //信号强度
            if (isNotNull(data.getCsq()))
                dataList.add(new setValue(signal, connectType, data).Csq());
            //电压
            if (isNotNull(data.getBat()))
                dataList.add(new setValue(signal, connectType, data).Power2());
        } else if (DeviceType.isXPHWater(deviceType)) {//XPH液体环境类
            // XPH liquid devices yield four entries in the order Fluidl, Wt, pH, Salt. The pH slot
            // uses WPh unless that entry's value is the text "- -", in which case Ph is used
            // instead. For example, a WPh value of "- -" gives [Fluidl, Wt, Ph, Salt]. When WPh is
            // kept, it is built twice: once for the test and once for the list.
            dataList.clear();
            //流速流量
            dataList.add(new setValue(signal, connectType, data).Fluidl());
            //水温
            dataList.add(new setValue(signal, connectType, data).Wt());
            //水肥PH，如果为空走PH
            dataList.add(new setValue(signal, connectType, data).WPh().getValue().equals("- -") ? new setValue(signal, connectType, data).Ph() : new setValue(signal, connectType, data).WPh());
            //盐
            dataList.add(new setValue(signal, connectType, data).Salt());
        } else if (DeviceType.isDiametersensor(deviceType)) {//果树
            // Fruit-tree devices make every entry depend on its field, so a reading with none of
            // them returns an empty list.
            dataList.clear();
            //果实直径
            if (isNotNull(data.getFd()))
                dataList.add(new setValue(signal, connectType, data).Fd());
            // The comment between this if and the add below does not end the statement, so the add
            // is still guarded by getTsf.
            if (isNotNull(data.getTsf()))
                //树干汁液瞬时流量
                dataList.add(new setValue(signal, connectType, data).Tsf());
            if (isNotNull(data.getHsf()))
                dataList.add(new setValue(signal, connectType, data).Hsf());
            // Order is Fd, Tsf, Hsf, Stalk, Sflow, Lx. With only Fd and Lx present, the list is
            // [Fd, Lx].
            if (isNotNull(data.getStalk()))
                dataList.add(new setValue(signal, connectType, data).Stalk());
            //树干汁液累积流量
            if (isNotNull(data.getSflow()))
                dataList.add(new setValue(signal, connectType, data).Sflow());
            //光照强度
            if (isNotNull(data.getLx()))
                dataList.add(new setValue(signal, connectType, data).Lx());
        } else if (DeviceType.isXPHSoil(deviceType)) {//XPH土壤类显示
            // XPH soil devices add St, Sh and the pairs 2 to 4 regardless, and Ph and pair 5 only
            // when present, for 8 to 11 entries. With only Ph absent, the order is St, Sh, St2,
            // Sh2, St3, Sh3, St4, Sh4, St5, Sh5.
            dataList.clear();
            //土壤温度
            dataList.add(new setValue(signal, connectType, data).St());
            //土壤湿度
            dataList.add(new setValue(signal, connectType, data).Sh());
            //PH
            if (isNotNull(data.getPh()))
                dataList.add(new setValue(signal, connectType, data).Ph());
            // Pairs 2 to 4 are added even when the reading lacks them, unlike pair 5 below.
            dataList.add(new setValue(signal, connectType, data).St2());
            dataList.add(new setValue(signal, connectType, data).Sh2());
            dataList.add(new setValue(signal, connectType, data).St3());
            dataList.add(new setValue(signal, connectType, data).Sh3());
            dataList.add(new setValue(signal, connectType, data).St4());
            dataList.add(new setValue(signal, connectType, data).Sh4());
            //深层温度
            if (isNotNull(data.getSt5()))
                dataList.add(new setValue(signal, connectType, data).St5());
            // St5 and Sh5 are tested separately, so one of them can appear without the other.
            if (isNotNull(data.getSh5()))
                dataList.add(new setValue(signal, connectType, data).Sh5());
        } else if (DeviceType.isWeather(deviceType) || DeviceType.isSgweatherstation(deviceType)) {//气象站
            // Both weather-station predicates share this layout. It has up to 20 DataBean fields,
            // each checked on its own, plus Signal last when the signal argument passes isNotNull,
            // for at most 21 entries.
            dataList.clear();
            // Each missing reading is simply skipped, leaving no gap, so an entry's index shifts
            // with the data present.
            if (isNotNull(data.getAp()))
                dataList.add(new setValue(signal, connectType, data).Ap());
            if (isNotNull(data.getLx()))
                dataList.add(new setValue(signal, connectType, data).Lx());
            if (isNotNull(data.getAt()))
                dataList.add(new setValue(signal, connectType, data).At());
            if (isNotNull(data.getAh()))
                dataList.add(new setValue(signal, connectType, data).Ah());
            if (isNotNull(data.getSt()))
                dataList.add(new setValue(signal, connectType, data).St());
            if (isNotNull(data.getSh()))
                dataList.add(new setValue(signal, connectType, data).Sh());
            if (isNotNull(data.getEc()))
                dataList.add(new setValue(signal, connectType, data).Ec());
            if (isNotNull(data.getPh()))
                dataList.add(new setValue(signal, connectType, data).Ph());
            if (isNotNull(data.getWd()))
                dataList.add(new setValue(signal, connectType, data).Wd());
            if (isNotNull(data.getWs()))
                dataList.add(new setValue(signal, connectType, data).Ws());
            if (isNotNull(data.getRf()))
                dataList.add(new setValue(signal, connectType, data).Rf());
            if (isNotNull(data.getTrf()))
                dataList.add(new setValue(signal, connectType, data).Trf());
            if (isNotNull(data.getCo2()))
                dataList.add(new setValue(signal, connectType, data).Co2());
            if (isNotNull(data.getSn()))
                dataList.add(new setValue(signal, connectType, data).Sn());
            if (isNotNull(data.getSp()))
                dataList.add(new setValue(signal, connectType, data).Sp());
            if (isNotNull(data.getSk()))
                dataList.add(new setValue(signal, connectType, data).Sk());
            // In this layout, Par and Ssa come before WPh and WEc.
            if (isNotNull(data.getPar()))
                dataList.add(new setValue(signal, connectType, data).Par());
            if (isNotNull(data.getSsa()))
                dataList.add(new setValue(signal, connectType, data).Ssa());
            if (isNotNull(data.getWph()))
                dataList.add(new setValue(signal, connectType, data).WPh());
            if (isNotNull(data.getWec()))
                dataList.add(new setValue(signal, connectType, data).WEc());
            // Signal tests the signal argument, not a DataBean field.
            if (isNotNull(signal))
                dataList.add(new setValue(signal, connectType, data).Signal());
        } else if (DeviceType.isIndoorWeather(deviceType)) {//室内气象
            // Indoor weather tests the same 20 fields and the signal as the stations above, each
            // on its own, and ends with Signal.
            dataList.clear();
            if (isNotNull(data.getAp()))
                dataList.add(new setValue(signal, connectType, data).Ap());
            if (isNotNull(data.getLx()))
                dataList.add(new setValue(signal, connectType, data).Lx());
            if (isNotNull(data.getAt()))
                dataList.add(new setValue(signal, connectType, data).At());
            if (isNotNull(data.getAh()))
                dataList.add(new setValue(signal, connectType, data).Ah());
            if (isNotNull(data.getSt()))
                dataList.add(new setValue(signal, connectType, data).St());
            if (isNotNull(data.getSh()))
                dataList.add(new setValue(signal, connectType, data).Sh());
            if (isNotNull(data.getEc()))
                dataList.add(new setValue(signal, connectType, data).Ec());
            if (isNotNull(data.getPh()))
                dataList.add(new setValue(signal, connectType, data).Ph());
            if (isNotNull(data.getWd()))
                dataList.add(new setValue(signal, connectType, data).Wd());
            if (isNotNull(data.getWs()))
                dataList.add(new setValue(signal, connectType, data).Ws());
            if (isNotNull(data.getRf()))
                dataList.add(new setValue(signal, connectType, data).Rf());
            if (isNotNull(data.getTrf()))
                dataList.add(new setValue(signal, connectType, data).Trf());
            if (isNotNull(data.getCo2()))
                dataList.add(new setValue(signal, connectType, data).Co2());
            if (isNotNull(data.getSn()))
                dataList.add(new setValue(signal, connectType, data).Sn());
            if (isNotNull(data.getSp()))
                dataList.add(new setValue(signal, connectType, data).Sp());
            if (isNotNull(data.getSk()))
                dataList.add(new setValue(signal, connectType, data).Sk());
            // Here WPh and WEc come before Par and Ssa, the reverse of the station layout.
            if (isNotNull(data.getWph()))
                dataList.add(new setValue(signal, connectType, data).WPh());
            if (isNotNull(data.getWec()))
                dataList.add(new setValue(signal, connectType, data).WEc());
            if (isNotNull(data.getPar()))
                dataList.add(new setValue(signal, connectType, data).Par());
            if (isNotNull(data.getSsa()))
                dataList.add(new setValue(signal, connectType, data).Ssa());
            if (isNotNull(signal))
                dataList.add(new setValue(signal, connectType, data).Signal());

        } else if (DeviceType.isBCSoilAndWater(deviceType)) {//土壤水分一体
            // Combined soil and water devices have up to 19 conditional entries and no signal
            // entry. Unlike the weather layouts, Lx comes first, and Wd and Ws come last.
            dataList.clear();
            // 光照强度
            if (isNotNull(data.getLx())) dataList.add(new setValue(signal, connectType, data).Lx());
            //环境温度
            if (isNotNull(data.getAt())) dataList.add(new setValue(signal, connectType, data).At());
            //环境湿度
            if (isNotNull(data.getAh())) dataList.add(new setValue(signal, connectType, data).Ah());
            // 土壤PH
            if (isNotNull(data.getPh())) dataList.add(new setValue(signal, connectType, data).Ph());
            // 土壤EC
            if (isNotNull(data.getEc())) dataList.add(new setValue(signal, connectType, data).Ec());
            //土壤温度
            if (isNotNull(data.getSt())) dataList.add(new setValue(signal, connectType, data).St());
            //土壤湿度
            if (isNotNull(data.getSh())) dataList.add(new setValue(signal, connectType, data).Sh());

            if (isNotNull(data.getSsa())) dataList.add(new setValue(signal, connectType, data).Ssa());
            if (isNotNull(data.getSn())) dataList.add(new setValue(signal, connectType, data).Sn());
            if (isNotNull(data.getSp())) dataList.add(new setValue(signal, connectType, data).Sp());
            if (isNotNull(data.getSk())) dataList.add(new setValue(signal, connectType, data).Sk());


            // Wt, Salt, WPh, WEc, Fluidl and Co2 are each added only when present, whereas the XPH
            // liquid layout adds Wt, Salt and Fluidl unconditionally.
            if (isNotNull(data.getWt())) dataList.add(new setValue(signal, connectType, data).Wt());
            if (isNotNull(data.getSalt())) dataList.add(new setValue(signal, connectType, data).Salt());
            if (isNotNull(data.getWph())) dataList.add(new setValue(signal, connectType, data).WPh());
            if (isNotNull(data.getWec())) dataList.add(new setValue(signal, connectType, data).WEc());
            if (isNotNull(data.getFluidl())) dataList.add(new setValue(signal, connectType, data).Fluidl());
            if (isNotNull(data.getCo2())) dataList.add(new setValue(signal, connectType, data).Co2());

            //风向
            if (isNotNull(data.getWd())) dataList.add(new setValue(signal, connectType, data).Wd());
            //风速
            if (isNotNull(data.getWs())) dataList.add(new setValue(signal, connectType, data).Ws());

        } else if (DeviceType.isCf4AndCoo(deviceType)) {
            // CH4 and Coo devices have up to two entries, with Ch4 first.
            dataList.clear();
            if (isNotNull(data.getCh4()))
                dataList.add(new setValue(signal, connectType, data).Ch4());
            if (isNotNull(data.getCoo()))
                dataList.add(new setValue(signal, connectType, data).Coo());
        } else if (DeviceType.isCf4AndCoo(deviceType)) {
            dataList.clear();
            if (isNotNull(data.getCh4()))
                dataList.add(new setValue(signal, connectType, data).Ch4());
            if (isNotNull(data.getCoo()))
                dataList.add(new setValue(signal, connectType, data).Coo());
        }
        // The caller receives the factory's field, not a copy, so keep a copy if the entries are
        // needed after the next createSensorValue call on this factory.
        return dataList;
    }
}
