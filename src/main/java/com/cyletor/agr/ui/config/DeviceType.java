/*
 * Central lookup for the app's device and sensor codes, all held in static members with no other
 * state, so the methods can be called in any order. Integer device type codes are grouped into
 * families by equality predicates. Those predicates drive getTypeImg, which picks a device icon,
 * and getDeviceElements, which builds the ordered list of sensor elements for a type. Each element
 * comes from getElementBean, which fills a DeviceElementBean from getDeviceSensorNameAndUnit, the
 * table of names, units and value ranges keyed by short element strings; getDeviceSensorImg gives
 * icons for the same keys. The remaining methods turn alarm codes into labels and units, signal
 * text into an icon, and attachment codes into names and icons, and supply index-paired label and
 * value arrays for selection lists.
 */
package com.cyletor.agr.ui.config;

import com.cyletor.agr.R;
import com.cyletor.agr.model.DeviceElementBean;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//设备类别
public class DeviceType {
    /**
     * Device type codes that the predicates below compare against. The fields are public and
     * static but not final, so code elsewhere can reassign them, and every predicate and icon
     * lookup then follows the new value. Two of them, weather and sgweatherstation, hold the same
     * value 242.
     */
    public static int relaybox = 37;//总线继电器
    public static int humidity_temperature = 1;//空气温湿度
    public static int humidity_temperature_1 = 65;//温湿度传感器
    public static int humidity_temperature_2 = 69;//高级温湿度传感器
    public static int humidity_temperature_3 = 81;//空气温湿度
    public static int humidity_temperature_4 = 129;
    /**
     * The code 92 is not one of the codes isHumidityTemperature accepts; only isToInOne matches
     * it, which gives it the air temperature, air humidity and soil temperature element list.
     */
    public static int humidity_temperature_5 = 92;
    public static int soil_th = 4;//土壤温湿度
    public static int soil_th_1 = 68;//土壤温湿度
    public static int soil_th_2 = 84;//土壤温湿度
    public static int soil_th_3 = 132;//土壤温湿度
    public static int co2 = 6;//二氧化碳浓度
    public static int co2_1 = 86;//二氧化碳浓度
    public static int allinone = 66;//空气温湿度、光照度
    public static int allinone_1 = 90;//空气温湿度、光照度
    public static int ec = 87;//土壤EC值
    public static int ph = 9;//土壤PH值
    public static int ph_1 = 89;//土壤PH值
    public static int smoke = 8;//烟雾浓度
    public static int smoke_1 = 88;//甲烷浓度
    public static int rainfall = 82;//雨量监测
    public static int illumination = 3;//光照度
    public static int illumination_1 = 83;//光照度
    public static int weather = 242;//多合一气象站
    public static int co = 5;//一氧化碳
    public static int co_1 = 85;//一氧化碳
    public static int iowaf = 138;//IOWAF智能配电箱
    /**
     * aiErelay and aiGeneral get the weather station image from getTypeImg, and getDeviceElements
     * has no branch for them, so they produce an empty element list.
     */
    public static int aiErelay = 101;
    public static int aiGeneral = 102;
    /**
     * erelay, erelay2 and relaybox match no predicate in this class, so getTypeImg returns
     * device_unknown for them and getDeviceElements returns an empty list.
     */
    public static int erelay = 32;
    public static int erelay2 = 33;
    public static int water = 244;//小型多参数
    public static int soil = 246;//小型多参土壤
    public static int soilAndWater = 249;//土壤水质
    public static int cameragather = 50;//相机摄像头
    public static int camera = 48;//摄像头
    public static int camera_1 = 49;//摄像头
    public static int diametersensor = 91;//果径传感器
    public static int spore = 144;//孢子分析仪
    public static int lidal = 245;//激光雷达
    public static int indoor_weather = 250;//小型多合一气象站
    public static int water_valve = 100;//远控阀
    public static int lamp = 99;//补光灯
    public static int shutter = 98;//遮阳网卷帘机
    public static int ventilation = 96;//放风机
    public static int ventilation_2 = 105;//风机
    public static int aio = 97;
    /**
     * Shares the value 242 with weather, so isSgweatherstation and isWeather are true for exactly
     * the same input. Whichever of the two a caller tests first decides the outcome, as getTypeImg
     * and getDeviceElements show.
     */
    public static int sgweatherstation = 242;//气象站
    public static int sgdiametersensor = 243;//果径传感器
    public static int smartgate = 240;//智能门禁
    public static int sgwayrouter = 241;//路由器
    public static int cf4AndCoo = 247;//二氧化碳含量

    /**
     * Each isX predicate is a plain equality test against one or more of the codes above, with no
     * range check, so any int outside the listed codes yields false.
     */
    public static boolean isXPHSoil(int deviceType){
        return deviceType == soil;
    }

    public static boolean isAiErelay(int deviceType){
        return deviceType == aiErelay;
    }

    public static boolean isCf4AndCoo(int deviceType){
        return deviceType == cf4AndCoo;
    }

    public static boolean isBCSoilAndWater(int deviceType){
        return deviceType == soilAndWater;
    }

    public static boolean isXPHWater(int deviceType){
        return deviceType == water;
    }

    public static boolean isAiGeneral(int deviceType){
        return deviceType == aiGeneral;
    }

    /**
     * Two codes, 96 and 105, count as ventilation, while getControlDeviceType lists only 96.
     */
    public static boolean isVentilation(int deviceType){
        return deviceType == ventilation || deviceType == ventilation_2;
    }

    public static boolean isCameraGather(int deviceType){
        return deviceType == cameragather;
    }

    public static boolean isLidal(int deviceType){
        return deviceType == lidal;
    }

    public static boolean isSpore(int deviceType){
        return deviceType == spore;
    }

    /**
     * Accepts exactly five codes: 1, 65, 69, 81 and 129.
     */
    public static boolean isHumidityTemperature(int deviceType){
        return deviceType == humidity_temperature || deviceType == humidity_temperature_1
                || deviceType == humidity_temperature_2 || deviceType == humidity_temperature_3
                || deviceType == humidity_temperature_4;//空气温湿度
    }

    /**
     * Accepts the four codes 4, 68, 84 and 132.
     */
    public static boolean isSoilTh(int deviceType){
        return deviceType == soil_th || deviceType == soil_th_1 || deviceType == soil_th_2
                || deviceType == soil_th_3;//土壤温湿度传感器
    }

    public static boolean isLux(int deviceType){
        return deviceType == illumination || deviceType == illumination_1;//光照度传感器
    }

    public static boolean isEc(int deviceType){
        return deviceType == ec;//土壤EC值
    }

    /**
     * Accepts 66 and 90, the types that report air temperature, air humidity and light together.
     */
    public static boolean isThreeInOne(int deviceType){
        return deviceType == allinone || deviceType == allinone_1;
    }

    public static boolean isToInOne(int deviceType){
        return deviceType == humidity_temperature_5;
    }

    public static boolean isPh(int deviceType){
        return deviceType == ph || deviceType == ph_1;//土壤PH值
    }

    public static boolean isCo(int deviceType){
        return deviceType == co || deviceType == co_1;//一氧化碳
    }

    public static boolean isCo2(int deviceType){
        return deviceType == co2 || deviceType == co2_1;//二氧化碳浓度
    }

    public static boolean isWeather(int deviceType){
        return deviceType == weather;
    }

    public static boolean isIndoorWeather(int deviceType){
        return deviceType == indoor_weather;
    }

    public static boolean isSmoke(int deviceType){
        return deviceType == smoke || deviceType == smoke_1;//烟雾浓度
    }

    public static boolean isCamera(int deviceType){
        return deviceType == camera || deviceType == camera_1;//视频摄像机
    }

    public static boolean isSgweatherstation(int deviceType){
        return deviceType == sgweatherstation;//气象站
    }

    public static boolean isSgdiametersensor(int deviceType){
        return deviceType == sgdiametersensor;//果径传感器
    }

    public static boolean isDiametersensor(int deviceType){
        return deviceType == diametersensor;//果径传感器
    }

    public static boolean isLamp(int deviceType){
        return deviceType == lamp;//补光灯
    }

    public static boolean isAio(int deviceType){
        return deviceType == aio;
    }

    public static boolean isShutter(int deviceType){
        return deviceType == shutter;//遮阳网卷帘机
    }

    public static boolean isWaterValve(int deviceType){
        return deviceType == water_valve;//远控阀
    }

    public static boolean isRainfall(int deviceType){
        return deviceType == rainfall;//雨量
    }

    public static boolean isIOWAF(int deviceType){
        return deviceType == iowaf;//IOWAF智能配电箱
    }

    public static boolean isSmartgate(int deviceType){
        return deviceType == smartgate;//智能门禁
    }

    /**
     * Branches are tested top to bottom and the first match wins, so their order is part of the
     * mapping: a code that matches two predicates gets the earlier image. Example: 242 passes
     * isWeather before isSgweatherstation is reached, so it gets device_weather, and device_sgweat
     * is returned only for 243 and 240. Codes that match nothing, such as 37, end in
     * device_unknown.
     */
    public static int getTypeImg(int type) {//获取对应类型的图片
        // Six families share the temperature and humidity image, including the small
        // multi-parameter soil code 246 and water code 244.
        if (isHumidityTemperature(type)
                || isSoilTh(type)
                || isThreeInOne(type)
                || isToInOne(type)
                || isXPHSoil(type)
                || isXPHWater(type)) {//空气温湿度
            return R.drawable.device_tem_hum;
        } else if (isCo(type)) {//一氧化碳
            return R.drawable.device_co;
        } else if (isEc(type)) {//土壤EC值
            return R.drawable.device_ec;
        } else if (isLux(type)) {//光照度监测
            return R.drawable.device_illumination;
        } else if (isPh(type)) {//土壤PH值
            return R.drawable.device_ph;
        } else if (isCo2(type)) {//二氧化碳浓度
            return R.drawable.device_co2;
        } else if (isSmoke(type) || isCf4AndCoo(type)) {//烟雾浓度
            return R.drawable.device_smoke;
        }  else if (isDiametersensor(type)) {//果径传感器
            return R.drawable.device_diameter;
        } else if (isCamera(type) || isCameraGather(type)) {//视频摄像机
            return R.drawable.device_camera;
        } else if (isWeather(type) || isIndoorWeather(type)
                || isBCSoilAndWater(type) || isAiErelay(type)
                || isAiGeneral(type)) {//多合一气象站
            return R.drawable.device_weather;
        } else if (isSgweatherstation(type)
                || isSgdiametersensor(type) || isSmartgate(type)) {//气象站
            return R.drawable.device_sgweat;
        } else if (isLamp(type)) {//补光灯
            return R.drawable.device_lamp;
        } else if (isAio(type)) {
            return R.drawable.device_aio;
        } else if (isVentilation(type)) {//通风机
            return R.drawable.device_ventilation;
        } else if (isShutter(type)) {//卷帘机
            return R.drawable.device_shutter;
        } else if (isRainfall(type)) {//雨量
            return R.drawable.device_rainfall;
        } else if (isLidal(type)) {//激光雷达
            return R.drawable.device_lidal;
        } else if (isSpore(type)) {//孢子分析仪
            return R.drawable.device_spore;
        } else if (isIOWAF(type)) {//IOWAF智能配电箱
            return R.drawable.device_box;
        } else {
            return R.drawable.device_unknown;
        }
    }

    /**
     * String codes that getAlarm compares against the incoming alarm text. Matching uses
     * String.equals, so it is exact and case-sensitive: "OVLD" would not match "ovld".
     */
    public static final String NOCAM = "nocam";//IPC是否丢失
    public static final String NOMOTOR = "nomotor";

    /**
     * getAlarm has no branch for ALARM, so passing "alarm" gives back two empty strings.
     */
    public static final String ALARM = "alarm";//故障携带
    public static final String SHRT = "shrt";
    public static final String UDCR = "udcr";
    public static final String UDVL = "udvl";
    public static final String OVLD = "ovld";
    public static final String NOTSN = "notsn";
    public static final String HTMP = "htmp";
    public static final String LTMP = "ltmp";
    public static final String HHUM = "hhum";
    public static final String LHUM = "lhum";

    /**
     * Returns a two-slot array: slot 0 is the display label for the alarm code and slot 1 is the
     * unit text to put after a value. For example, "htmp" gives {"高温报警", " ℃"}. Codes with no
     * reading to show get a single space as their unit. A new array is built on each call, so a
     * caller can change it without affecting later calls.
     */
    public static String[] getAlarm(String alarm) {//翻译故障报警传过来的数据
        String[] str = {"", ""};

        // When MyTextUtils.isNull flags the input, the two empty strings go back unchanged. The
        // same pair comes back for any code not listed below.
        if (MyTextUtils.isNull(alarm)) {
            return str;
        }

        if (OVLD.equals(alarm)) {
            str[0] = "过载";
            str[1] = " mA";
        } else if (UDVL.equals(alarm)) {
            str[0] = "欠压";
            str[1] = " ";
        } else if (UDCR.equals(alarm)) {
            str[0] = "欠流";
            str[1] = " ";
        } else if (SHRT.equals(alarm)) {
            str[0] = "短路";
            str[1] = " ";
        } else if (NOCAM.equals(alarm)) {
            str[0] = "无摄像头";
            str[1] = " ";
        } else if (NOTSN.equals(alarm)) {
            str[0] = "无传感器";
            str[1] = " ";
        } else if (HTMP.equals(alarm)) {
            str[0] = "高温报警";
            str[1] = " ℃";
        } else if (LTMP.equals(alarm)) {
            str[0] = "低温报警";
            str[1] = " ℃";
        } else if (HHUM.equals(alarm)) {
            str[0] = "高湿报警";
            str[1] = " %(rh)";
        } else if (LHUM.equals(alarm)) {
            str[0] = "低湿报警";
            str[1] = " %(rh)";
        } else if (NOMOTOR.equals(alarm)) {
            str[0] = "电机故障";
            str[1] = " ";
        }

        return str;
    }

    /**
     * Returns four strings for a sensor element key: display name, unit, and the lower and upper
     * range bounds as decimal text. For example, "at" gives {"空气温度", "℃", "-10", "100"}. Callers
     * that need the bounds as numbers must parse slots 2 and 3 themselves. Keys not listed leave
     * all four slots as empty strings.
     */
    public static String[] getDeviceSensorNameAndUnit(String elementKey) {//传感器名称、单位及量程
        String[] str = {"", "", "", ""};

        if (MyTextUtils.isNull(elementKey)) {
            return str;
        }

        // Keys are matched with exact String.equals in a single if-else chain, so each key hits at
        // most one branch. Adding a key means adding a branch here and, for its icons, a matching
        // one in getDeviceSensorImg.
        if ("at".equals(elementKey)) {
            str[0] = "空气温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("ah".equals(elementKey)) {
            str[0] = "空气湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("st".equals(elementKey)) {
            str[0] = "土壤温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sh".equals(elementKey)) {
            str[0] = "土壤湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("ssa".equals(elementKey)) {
            str[0] = "土壤盐分";
            str[1] = "%";
            str[2] = "0";
            str[3] = "100";
        } else if ("fluidl".equals(elementKey)) {
            str[0] = "液位";
            str[1] = "mm";
            str[2] = "0";
            str[3] = "10000";
        } else if ("salt".equals(elementKey)) {
            str[0] = "盐分";
            str[1] = "g";
            str[2] = "0";
            str[3] = "1000";
        } else if ("wt".equals(elementKey)) {
            str[0] = "水温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sflow".equals(elementKey)) {
            str[0] = "径流";
            str[1] = "m3";
            str[2] = "0";
            str[3] = "1000";
        } else if ("stalk".equals(elementKey)) {
            str[0] = "茎秆";
            str[1] = "\u00b5m";
            str[2] = "0";
            str[3] = "200";
        } else if ("hsf".equals(elementKey)) {
            str[0] = "叶面湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("tsf".equals(elementKey)) {
            str[0] = "叶面温度";
            str[1] = "℃";
            str[2] = "0";
            str[3] = "100";
        } else if ("fd".equals(elementKey)) {
            str[0] = "果径宽度";
            str[1] = "mm";
            str[2] = "0";
            str[3] = "300";
        } else if ("wd".equals(elementKey)) {
            str[0] = "风向";
            str[1] = "°";
        } else if ("ws".equals(elementKey)) {
            str[0] = "风速";
            str[1] = "m/s";
            str[2] = "0";
            str[3] = "200";
        } else if ("ap".equals(elementKey)) {
            str[0] = "大气压强";
            str[1] = "Kpa";
            str[2] = "0";
            str[3] = "200";
        } else if ("rain".equals(elementKey)) {
            str[0] = "雨量";
            str[1] = "mm";
            str[2] = "0";
            str[3] = "500";
        } else if ("lx".equals(elementKey)) {
            str[0] = "光照强度";
            str[1] = "lUX";
            str[2] = "0";
            str[3] = "70000";
        } else if ("par".equals(elementKey)) {
            str[0] = "光合有效辐射";
            str[1] = "W/M2";
            str[2] = "0";
            str[3] = "100";
        } else if ("ec".equals(elementKey)) {
            str[0] = "土壤ec值";
            str[1] = "mS/cm";
            str[2] = "0";
            str[3] = "3";
        } else if ("ph".equals(elementKey)) {
            str[0] = "土壤ph值";
            // pH has no unit, so slot 1 holds a single space rather than an empty string; the
            // "signal" branch below uses an empty string instead.
            str[1] = " ";
            str[2] = "0";
            str[3] = "14";
        } else if ("wph".equals(elementKey)) {
            str[0] = "水质ph值";
            str[1] = " ";
            str[2] = "0";
            str[3] = "14";
        } else if ("wec".equals(elementKey)) {
            str[0] = "水质ec值";
            str[1] = "mS/cm";
            str[2] = "0";
            str[3] = "3";
        } else if ("co".equals(elementKey)) {
            str[0] = "一氧化碳";
            str[1] = "PPM";
            str[2] = "0";
            str[3] = "3000";
        } else if ("co2".equals(elementKey)) {
            str[0] = "二氧化碳";
            str[1] = "PPM";
            str[2] = "0";
            str[3] = "3000";
        } else if ("coo".equals(elementKey)) {
            str[0] = "二氧化碳含量";
            str[1] = "%";
            str[2] = "0";
            str[3] = "100";
        } else if ("smoke".equals(elementKey)) {
            str[0] = "烟雾浓度";
            str[1] = "PPM";
            str[2] = "0";
            str[3] = "1000";
        } else if ("ch4".equals(elementKey)) {
            str[0] = "甲烷含量";
            str[1] = "%";
            str[2] = "0";
            str[3] = "100";
        } else if ("st2".equals(elementKey)) {
            str[0] = "二层土壤温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sh2".equals(elementKey)) {
            str[0] = "二层土壤湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("st3".equals(elementKey)) {
            str[0] = "三层土壤温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sh3".equals(elementKey)) {
            str[0] = "三层土壤湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("st4".equals(elementKey)) {
            str[0] = "四层土壤温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sh4".equals(elementKey)) {
            str[0] = "四层土壤湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("st5".equals(elementKey)) {
            str[0] = "五层土壤温度";
            str[1] = "℃";
            str[2] = "-10";
            str[3] = "100";
        } else if ("sh5".equals(elementKey)) {
            str[0] = "五层土壤湿度";
            str[1] = "%RH";
            str[2] = "0";
            str[3] = "100";
        } else if ("sn".equals(elementKey)) {
            str[0] = "土壤氮含量";
            str[1] = "mg/kg";
            str[2] = "0";
            str[3] = "200";
        } else if ("sp".equals(elementKey)) {
            str[0] = "土壤磷含量";
            str[1] = "mg/kg";
            str[2] = "0";
            str[3] = "100";
        } else if ("sk".equals(elementKey)) {
            str[0] = "土壤钾含量";
            str[1] = "mg/kg";
            str[2] = "0";
            str[3] = "150";
        } else if ("rf".equals(elementKey)) {
            str[0] = "单次降雨量";
            str[1] = "mm";
            str[2] = "0";
            str[3] = "10";
        } else if ("trf".equals(elementKey)) {
            str[0] = "累计降雨量";
            str[1] = "mm";
            str[2] = "0";
            str[3] = "250";
        } else if ("signal".equals(elementKey)) {
            str[0] = "信号强度";
            str[1] = "";
            str[2] = "0";
            str[3] = "100";
        } else if ("power".equals(elementKey)) {
            str[0] = "电池电量";
            str[1] = "%";
            str[2] = "0";
            str[3] = "100";
        }
        return str;
    }

    /**
     * Returns three drawable resource ids for an element key, using the same keys as
     * getDeviceSensorNameAndUnit. Every listed key sets slots 0 and 1. Slot 2 is set only for some
     * keys, mostly air, soil, wind, pressure, light and rain, and stays 0 otherwise. Android never
     * uses 0 as a valid resource id, so callers must check a slot before loading it. Keys that are
     * flagged by MyTextUtils.isNull or not listed give {0, 0, 0}.
     */
    public static int[] getDeviceSensorImg(String elementKey) {
        int[] img = {0, 0, 0};

        if (MyTextUtils.isNull(elementKey)) {
            return img;
        }

        if ("at".equals(elementKey)) {
            // Air and soil temperature share the same slot 0 and slot 1 images and differ only in
            // slot 2.
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_a_tem;
        } else if ("ah".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_a_hum;
        } else if ("st".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_s_tem;
        } else if ("sh".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("ssa".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("fluidl".equals(elementKey)) {
            // The liquid level and salt keys set no slot 2 image, so their slot 2 stays 0.
            img[0] = R.drawable.fluidl;
            img[1] = R.drawable.un_fluidl;
        } else if ("salt".equals(elementKey)) {
            img[0] = R.drawable.salt;
            img[1] = R.drawable.un_salt;
        } else if ("wt".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_a_tem;
        } else if ("sflow".equals(elementKey)) {
            img[0] = R.drawable.un_stalk;
            img[1] = R.drawable.un_stalk;
        } else if ("stalk".equals(elementKey)) {
            img[0] = R.drawable.un_runoff;
            img[1] = R.drawable.un_runoff;
        } else if ("hsf".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_a_hum;
        } else if ("tsf".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_a_tem;
        } else if ("fd".equals(elementKey)) {
            img[0] = R.drawable.fruit;
            img[1] = R.drawable.un_fruit;
        } else if ("wd".equals(elementKey)) {
            img[0] = R.drawable.ventilation_un_twyer;
            img[1] = R.drawable.ventilation_un_twyer;
            img[2] = R.drawable.w_windspeed;
        } else if ("ws".equals(elementKey)) {
            img[0] = R.drawable.ventilation_un_twyer;
            img[1] = R.drawable.ventilation_un_twyer;
            img[2] = R.drawable.w_winddirection;
        } else if ("ap".equals(elementKey)) {
            img[0] = R.drawable.un_ap;
            img[1] = R.drawable.un_ap;
            img[2] = R.drawable.w_airpressure;
        } else if ("rain".equals(elementKey)) {
            img[0] = R.drawable.rainfall;
            img[1] = R.drawable.un_rainfall;
            img[2] = R.drawable.w_rainfall;
        } else if ("lx".equals(elementKey)) {
            img[0] = R.drawable.lux;
            img[1] = R.drawable.un_lux;
            img[2] = R.drawable.w_illuminance;
        } else if ("par".equals(elementKey)) {
            img[0] = R.drawable.lux;
            img[1] = R.drawable.un_lux;
            img[2] = R.drawable.w_illuminance;
        } else if ("ec".equals(elementKey)) {
            img[0] = R.drawable.ec;
            img[1] = R.drawable.un_ec;
        } else if ("ph".equals(elementKey)) {
            img[0] = R.drawable.ph;
            img[1] = R.drawable.un_ph;
        } else if ("wph".equals(elementKey)) {
            img[0] = R.drawable.ph;
            img[1] = R.drawable.un_ph;
        } else if ("wec".equals(elementKey)) {
            img[0] = R.drawable.ec;
            img[1] = R.drawable.un_ec;
        } else if ("co".equals(elementKey)) {
            img[0] = R.drawable.co;
            img[1] = R.drawable.un_co;
        } else if ("co2".equals(elementKey)) {
            img[0] = R.drawable.co2;
            img[1] = R.drawable.un_co2;
        } else if ("coo".equals(elementKey)) {
            img[0] = R.drawable.co2;
            img[1] = R.drawable.un_co2;
        } else if ("smoke".equals(elementKey)) {
            img[0] = R.drawable.smoke;
            img[1] = R.drawable.un_smoke;
        } else if ("ch4".equals(elementKey)) {
            img[0] = R.drawable.smoke;
            img[1] = R.drawable.un_smoke;
        } else if ("st2".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_s_tem;
        } else if ("sh2".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("st3".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_s_tem;
        } else if ("sh3".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("st4".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_s_tem;
        } else if ("sh4".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("st5".equals(elementKey)) {
            img[0] = R.drawable.tem;
            img[1] = R.drawable.un_tem;
            img[2] = R.drawable.w_s_tem;
        } else if ("sh5".equals(elementKey)) {
            img[0] = R.drawable.hum;
            img[1] = R.drawable.un_hum;
            img[2] = R.drawable.w_s_hum;
        } else if ("sn".equals(elementKey)) {
            img[0] = R.drawable.un_sn;
            img[1] = R.drawable.un_sn;
        } else if ("sp".equals(elementKey)) {
            img[0] = R.drawable.un_sp;
            img[1] = R.drawable.un_sp;
        } else if ("sk".equals(elementKey)) {
            img[0] = R.drawable.un_sk;
            img[1] = R.drawable.un_sk;
        } else if ("rf".equals(elementKey)) {
            img[0] = R.drawable.rainfall;
            img[1] = R.drawable.un_rainfall;
            img[2] = R.drawable.w_rainfall;
        } else if ("trf".equals(elementKey)) {
            img[0] = R.drawable.un_rf;
            img[1] = R.drawable.un_rf;
            img[2] = R.drawable.w_precipitation;
        } else if ("signal".equals(elementKey)) {
            img[0] = R.drawable.low_signal;
            img[1] = R.drawable.signal;
        } else if ("power".equals(elementKey)) {
            img[0] = R.drawable.power;
            img[1] = R.drawable.low_power;
        }

        return img;
    }

    /**
     * Maps an electrical attachment code to its name: codes 1 to 5 give 补光灯, LED大屏, 雾化机, 卷帘机 and
     * 卷膜机. Any other code, including 0 and negatives, returns an empty string. The same codes are
     * used by getHangingImg's switch.
     */
    public static String getHangingName(int type) {//电气挂载类型
        String hangingName = "";
        switch (type) {
            case 1:
                hangingName = "补光灯";
                break;
            case 2:
                hangingName = "LED大屏";
                break;
            case 3:
                hangingName = "雾化机";
                break;
            case 4:
                hangingName = "卷帘机";
                break;
            case 5:
                hangingName = "卷膜机";
                break;
        }
        return hangingName;
    }

    /**
     * Chooses a signal-strength icon from numeric text in bands 5 units wide. Below 10 gives level
     * 0, 10 to under 15 level 1, 15 to under 20 level 2, 20 to under 25 level 3, and 25 or more
     * level 4. Example: "17" parses to 17.0, fails the first two tests, passes 15 <= 17 < 20 and
     * returns img_signal_2.
     */
    public static int getSignal(String signal) {
        if (MyTextUtils.isNull(signal)) {
            return R.drawable.img_signal_0;
        } else {
            // Float.parseFloat trims surrounding whitespace but throws NumberFormatException for
            // text that is not a number, and this method does not catch it. Negative values fall
            // into the first band.
            float sig = Float.parseFloat(signal);
            if (sig < 10) {
                return R.drawable.img_signal_0;
            } else if (sig >= 10 && sig < 15) {
                return R.drawable.img_signal_1;
            } else if (sig >= 15 && sig < 20) {
                return R.drawable.img_signal_2;
            } else if (sig >= 20 && sig < 25) {
                return R.drawable.img_signal_3;
            } else if (sig >= 25) {
                return R.drawable.img_signal_4;
            }
        }

        // Reached only when sig is NaN, for example from the text "NaN", because every comparison
        // above is false for NaN; such input gets the lowest level.
        return R.drawable.img_signal_0;
    }

    /**
     * Builds the ordered list of sensor elements shown for a device type. The matching branch adds
     * its leading elements and puts the last key in sensor, and the shared add after the chain
     * appends that key last. Example: a ventilation code such as 96 yields [at, ah], and 242
     * yields 19 elements ending in wec. Branches are tried in order and the first match wins.
     * Types that match no branch get an empty list.
     */
    public static List<DeviceElementBean> getDeviceElements(int commonType) {
        // Holds the key of the final element; every branch that falls through to the final add
        // assigns it.
        String sensor = "";

        List<DeviceElementBean> beans = new ArrayList<>();

        // Ventilation is tested first. Its codes get the same air temperature and humidity pair as
        // the humidity-temperature branch below.
        if (isVentilation(commonType)) {//通风机
            beans.add(getElementBean("at"));
            sensor = "ah";
        } else if (isCo(commonType)) {//一氧化碳
            sensor = "co";
        } else if (isCo2(commonType)) {//二氧化碳浓度
            sensor = "co2";
        } else if (isEc(commonType)) {//土壤EC值
            sensor = "ec";
        } else if (isPh(commonType)) {//土壤PH值
            sensor = "ph";
        } else if (isSoilTh(commonType)) {//土壤温湿度
            beans.add(getElementBean("st"));
            sensor = "sh";
        } else if (isXPHSoil(commonType)) {//小型多参土壤
            beans.add(getElementBean("st"));
            sensor = "sh";
        } else if (isHumidityTemperature(commonType)) {//温湿度
            beans.add(getElementBean("at"));
            sensor = "ah";
        } else if (isLux(commonType)) {//光照度监测
            sensor = "lx";
        } else if (isSmoke(commonType)) {//烟雾浓度
            sensor = "smoke";
        } else if (isThreeInOne(commonType)) {//空气温湿度、光照度
            beans.add(getElementBean("at"));
            beans.add(getElementBean("ah"));
            sensor = "lx";
        } else if (isToInOne(commonType)) {//空气温湿度、土壤温度
            beans.add(getElementBean("at"));
            beans.add(getElementBean("ah"));
            sensor = "st";
        } else if (isXPHWater(commonType)) {//小型多参数水
            beans.add(getElementBean("fluidl"));
            beans.add(getElementBean("wt"));
            sensor = "ph";
        } else if (isDiametersensor(commonType)) {//果径传感器
            beans.add(getElementBean("fd"));
            beans.add(getElementBean("tsf"));
            beans.add(getElementBean("hsf"));
            beans.add(getElementBean("stalk"));
            beans.add(getElementBean("sflow"));
            sensor = "lx";
        } else if (isXPHSoil(commonType)) {//小型多参土壤
            beans.add(getElementBean("st"));
            beans.add(getElementBean("sh"));
            beans.add(getElementBean("ph"));
            beans.add(getElementBean("st2"));
            beans.add(getElementBean("sh2"));
            beans.add(getElementBean("st3"));
            beans.add(getElementBean("sh3"));
            beans.add(getElementBean("st4"));
            beans.add(getElementBean("sh4"));
            beans.add(getElementBean("st5"));
            sensor = "sh5";
        } else if (isWeather(commonType) || isIndoorWeather(commonType)) {//多合一气象站
            beans.add(getElementBean("at"));
            beans.add(getElementBean("ah"));
            beans.add(getElementBean("st"));
            beans.add(getElementBean("sh"));
            beans.add(getElementBean("ec"));
            beans.add(getElementBean("ph"));
            beans.add(getElementBean("co2"));
            beans.add(getElementBean("lx"));
            beans.add(getElementBean("ap"));
            beans.add(getElementBean("wd"));
            beans.add(getElementBean("ws"));
            beans.add(getElementBean("rf"));
            beans.add(getElementBean("trf"));
            beans.add(getElementBean("sn"));
            beans.add(getElementBean("sp"));
            beans.add(getElementBean("sk"));
            beans.add(getElementBean("par"));
            beans.add(getElementBean("wph"));
            sensor = "wec";
        } else if (isBCSoilAndWater(commonType) || isSgweatherstation(commonType)) {//土壤、水质数据
            beans.add(getElementBean("at"));
            beans.add(getElementBean("ah"));
            beans.add(getElementBean("st"));
            beans.add(getElementBean("sh"));
            beans.add(getElementBean("ec"));
            beans.add(getElementBean("ph"));
            beans.add(getElementBean("wt"));
            beans.add(getElementBean("wph"));
            beans.add(getElementBean("wec"));
            beans.add(getElementBean("fluidl"));
            beans.add(getElementBean("sn"));
            beans.add(getElementBean("sp"));
            beans.add(getElementBean("sk"));
            beans.add(getElementBean("ssa"));
            beans.add(getElementBean("salt"));
            beans.add(getElementBean("co2"));
            beans.add(getElementBean("lx"));
            beans.add(getElementBean("ap"));
            beans.add(getElementBean("wd"));
            sensor = "ws";
        } else {
            // Returns before the final add, so unmatched types get no bean with the empty default
            // key.
            return beans;
        }

        // Appends the branch's last key. Each call creates new beans, so neither the list nor its
        // beans are shared between calls.
        beans.add(getElementBean(sensor));

        return beans;
    }

    /**
     * Creates a DeviceElementBean with the given key and fills its name and unit from
     * getDeviceSensorNameAndUnit; the range bounds from that lookup are not copied into the bean.
     * An unknown key still gives a bean, with an empty name and unit.
     */
    public static DeviceElementBean getElementBean(String elementKey) {
        DeviceElementBean bean = new DeviceElementBean();
        String[] str = getDeviceSensorNameAndUnit(elementKey);
        bean.setElementKey(elementKey);

        if (str != null) {
            bean.setElementName(str[0]);
            bean.setElementUnit(str[1]);
        }

        return bean;
    }

    /**
     * Picks the icon for an attachment code: 1 lamp, 2 weather, 3 aio and 4 shutter. Code 5
     * matches a case that does nothing, so it keeps the starting device_ventilation image. Every
     * other code gets device_unknown.
     */
    public static int getHangingImg(int hangingType) {
        int img = R.drawable.device_ventilation;
        switch (hangingType) {
            case 1:
                img = R.drawable.device_lamp;
                break;
            case 2:
                img = R.drawable.device_weather;
                break;
            case 3:
                img = R.drawable.device_aio;
                break;
            case 4:
                img = R.drawable.device_shutter;
                break;
            case 5:
                break;
            default:
                img = R.drawable.device_unknown;
                break;
        }
        return img;
    }

    /**
     * Labels for a device filter, paired by index with getControlDeviceType: both hold five
     * entries, so label i belongs to code i. Arrays.asList gives a fixed-size list, so set works
     * on it but add or remove throws UnsupportedOperationException.
     */
    public static List<String> getControlDevice() {
        List<String> list = Arrays.asList("全部", "放风机",
                "卷帘机", "雾化机", "多路控制");
        return list;
    }

    public static int[] getControlDeviceType() {
        // 0 pairs with "全部". 96, 98, 97 and 99 equal the ventilation, shutter, aio and lamp
        // constants, but they are written here as literals, so reassigning those fields does not
        // change this array.
        int[] list = {0, 96, 98, 97, 99};
        return list;
    }

    /**
     * Two labels paired by index with getControlEnvironmentType's {0, 1}, so each label's index
     * equals its code.
     */
    public static List<String> getControlEnvironment() {
        List<String> types = Arrays.asList("室内", "室外");
        return types;
    }

    public static int[] getControlEnvironmentType() {
        int[] types = {0, 1};
        return types;
    }

    /**
     * Led is another reassignable device code like those at the top. The final ints that follow
     * hold distinct fixed values covering 0 to 6 and 9 to 12.
     */
    public static int Led = 39;//总线LED大屏
    public static final int XINPUHUI = 1;
    public static final int XINGU = 9;
    public static final int JINDONG = 2;
    public static final int JIUYIDONG = 3;
    public static final int MENGCHUANGWEIYE = 4;
    public static final int SHENGDA = 5;
    public static final int WEIHAIXUANJI = 6;
    public static final int SDYYZK = 12;
    public static final int SDYYSF = 11;
    public static final int SWZL = 10;
    public static final int YUNFEI = 0;

    /**
     * Labels paired by index with getCollectionFrequencyType: label i describes the interval
     * types[i] in seconds. For example, index 2 is 中频 with 300. Each call returns a new array.
     */
    public static String[] getCollectionFrequency() {//采集频率
        String[] frequencys = {
                "超高频 60秒/次",
                "高频 180秒/次",
                "中频 300秒/次",
                "低频 600秒/次"
        };
        return frequencys;
    }

    public static int[] getCollectionFrequencyType() {
        int[] types = {60, 180, 300, 600};
        return types;
    }

    /**
     * Three capture-schedule labels paired by index with the codes 1, 2 and 3 from
     * getEZStrategyFrequencyType, so each code is its index plus one.
     */
    public static String[] getEZStrategyFrequency() {
        String[] strategyFrequencys = {
                "按分钟间隔抓拍",
                "按小时间隔抓拍",
                "按天数抓拍"
        };
        return strategyFrequencys;
    }

    public static int[] getEZStrategyFrequencyType() {
        int[] types = {1, 2, 3};
        return types;
    }

    /**
     * Two display-mode labels in a fixed-size list; their order fixes the index a selector sees
     * for each mode, 0 for the list and 1 for the map.
     */
    public static List<String> getLandMode() {
        List<String> modes = Arrays.asList("列表模式", "地图模式");
        return modes;
    }
}
