/*
 * Turns one device's readings into display-ready BaseKeyValueBean entries, each holding a value,
 * name, unit and icons. The readings come from a DataBean plus separately passed signal and power
 * strings. Each interface method reads one field and does one of three things: formats it to one
 * decimal, passes the text through unchanged, or hands it to a Util conversion. The two
 * field-reading styles show "- -" when MyTextUtils.isNotNull rejects the field. Every method ends
 * in setNameAndUnit, which fills the label, unit and images from DeviceType using a lowercase key.
 * No method changes the instance's state and each call builds a fresh bean, so methods can be
 * called in any order and any number of times.
 */
package com.cyletor.agr.ui.config.factory;

import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;

/**
 * SensorValue implementation for one snapshot of readings; the three inputs are fixed at
 * construction and read by every accessor.
 */
public class setValue implements SensorValue {
    /**
     * Source of almost every reading. Signal and Power2 never touch it, and Power touches it
     * neither.
     */
    private DataBean data;
    /**
     * Raw signal and power strings kept apart from DataBean; only Signal, Power and Power2 read
     * them, while Csq and Bat read their own fields from data instead.
     */
    private String signal,power;
    /**
     * Stores the references as given, with no checks. A null data is only noticed when a
     * data-reading method runs and throws NullPointerException; Signal, Power and Power2 still
     * work.
     */
    public setValue(String signal,String power, DataBean data){
        this.data = data;
        this.signal = signal;
        this.power = power;
    }

    @Override
    public BaseKeyValueBean At() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // A present value is parsed and rounded to one decimal, e.g. "23.456" becomes "23.5".
        // String.format uses the default locale, so some locales show "23,5". Text that passes
        // isNotNull but is not a number makes Double.parseDouble throw NumberFormatException,
        // which escapes this method.
        sense.setValue(MyTextUtils.isNotNull(data.getAt()) ? String.format("%.1f", Double.parseDouble(data.getAt())) : "- -");
        return setNameAndUnit(sense,"at");
    }

    @Override
    public BaseKeyValueBean Ah() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Same one-decimal rounding as At, so "60" is shown as "60.0".
        sense.setValue(MyTextUtils.isNotNull(data.getAh()) ? String.format("%.1f", Double.parseDouble(data.getAh())) : "- -");
        return setNameAndUnit(sense,"ah");
    }

    @Override
    public BaseKeyValueBean St() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSt()) ? String.format("%.1f", Double.parseDouble(data.getSt())) : "- -");
        return setNameAndUnit(sense,"st");
    }

    @Override
    public BaseKeyValueBean Sh() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSh()) ? String.format("%.1f", Double.parseDouble(data.getSh())) : "- -");
        return setNameAndUnit(sense,"sh");
    }

    @Override
    public BaseKeyValueBean Lx() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // The value is passed through as text with no parsing or rounding, so "1200" stays "1200"
        // and non-numeric text is shown as it is.
        sense.setValue(MyTextUtils.isNotNull(data.getLx()) ? data.getLx() : "- -");
        return setNameAndUnit(sense,"lx");
    }

    @Override
    public BaseKeyValueBean Co() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Same pass-through rule as Lx: the raw string, or "- -" when isNotNull rejects it.
        sense.setValue(MyTextUtils.isNotNull(data.getCo()) ? data.getCo() : "- -");
        return setNameAndUnit(sense,"co");
    }

    @Override
    public BaseKeyValueBean Co2() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getCo2()) ? data.getCo2() : "- -");
        return setNameAndUnit(sense,"co2");
    }

    @Override
    public BaseKeyValueBean Ec() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getEc()) ? data.getEc() : "- -");
        return setNameAndUnit(sense,"ec");
    }

    @Override
    public BaseKeyValueBean Ph() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getPh()) ? data.getPh() : "- -");
        return setNameAndUnit(sense,"ph");
    }

    @Override
    public BaseKeyValueBean WPh() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getWph()) ? data.getWph() : "- -");
        return setNameAndUnit(sense,"wph");
    }

    @Override
    public BaseKeyValueBean WEc() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getWec()) ? data.getWec() : "- -");
        return setNameAndUnit(sense,"wec");
    }

    @Override
    public BaseKeyValueBean Smoke() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // The key given to setNameAndUnit is "smoke" even though the getter is named differently;
        // the key, not the getter, picks the label and icon.
        sense.setValue(MyTextUtils.isNotNull(data.getSomket()) ? data.getSomket() : "- -");
        return setNameAndUnit(sense,"smoke");
    }

    @Override
    public BaseKeyValueBean Rf() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getRf()) ? data.getRf() : "- -");
        return setNameAndUnit(sense,"rf");
    }

    @Override
    public BaseKeyValueBean Trf() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getTrf()) ? data.getTrf() : "- -");
        return setNameAndUnit(sense,"trf");
    }

    @Override
    public BaseKeyValueBean Signal() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Unlike the field methods there is no "- -" fallback here; whatever
        // Util.getDeviceSignalIntensity returns for the constructor's signal string, including for
        // null, becomes the value.
        sense.setValue(Util.getDeviceSignalIntensity(signal));
        return setNameAndUnit(sense,"signal");
    }

    @Override
    public BaseKeyValueBean Csq() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Reads csq from data through a different Util converter than Signal, yet the next line
        // uses the same "signal" key, so both entries share one label, unit and icon.
        sense.setValue(Util.getNewDeviceSignalIntensity(data.getCsq()));
        return setNameAndUnit(sense,"signal");
    }

    @Override
    public BaseKeyValueBean Power() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Converts the constructor's power string; the "power" key is shared with Power2 and Bat,
        // so all three look alike and differ only in how the value is computed.
        sense.setValue(Util.getDevicePowerBattery(power));
        return setNameAndUnit(sense,"power");
    }

    @Override
    public BaseKeyValueBean Power2() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Same input and key as Power, but a second Util converter produces the value.
        sense.setValue(Util.getDevicePowerBattery2(power));
        return setNameAndUnit(sense,"power");
    }

    @Override
    public BaseKeyValueBean Bat() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Takes the battery reading from data rather than the power string, with its own Util
        // converter.
        sense.setValue(Util.getNewDevicePowerBattery(data.getBat()));
        return setNameAndUnit(sense,"power");
    }

    @Override
    public BaseKeyValueBean Fluidl() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Pass-through like Lx.
        sense.setValue(MyTextUtils.isNotNull(data.getFluidl()) ? data.getFluidl() : "- -");
        return setNameAndUnit(sense,"fluidl");
    }

    @Override
    public BaseKeyValueBean Wt() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getWt()) ? data.getWt() : "- -");
        return setNameAndUnit(sense,"wt");
    }

    @Override
    public BaseKeyValueBean Wd() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getWd()) ? data.getWd() : "- -");
        return setNameAndUnit(sense,"wd");
    }

    @Override
    public BaseKeyValueBean Ws() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getWs()) ? data.getWs() : "- -");
        return setNameAndUnit(sense,"ws");
    }

    @Override
    public BaseKeyValueBean Ap() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getAp()) ? data.getAp() : "- -");
        return setNameAndUnit(sense,"ap");
    }

    @Override
    public BaseKeyValueBean Salt() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSalt()) ? data.getSalt() : "- -");
        return setNameAndUnit(sense,"salt");
    }

    @Override
    public BaseKeyValueBean Fd() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // From Fd down to Sh5, each method uses the one-decimal formatting of At, with the same
        // locale behaviour and the same NumberFormatException risk for non-numeric text.
        sense.setValue(MyTextUtils.isNotNull(data.getFd()) ? String.format("%.1f", Double.parseDouble(data.getFd())) : "- -");
        return setNameAndUnit(sense,"fd");
    }

    @Override
    public BaseKeyValueBean Tsf() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getTsf()) ? String.format("%.1f", Double.parseDouble(data.getTsf())) : "- -");
        return setNameAndUnit(sense,"tsf");
    }

    @Override
    public BaseKeyValueBean Hsf() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getHsf()) ? String.format("%.1f", Double.parseDouble(data.getHsf())) : "- -");
        return setNameAndUnit(sense,"hsf");
    }

    @Override
    public BaseKeyValueBean Stalk() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Parsed and rounded like Fd, e.g. "7" becomes "7.0".
        sense.setValue(MyTextUtils.isNotNull(data.getStalk()) ? String.format("%.1f", Double.parseDouble(data.getStalk())) : "- -");
        return setNameAndUnit(sense,"stalk");
    }

    @Override
    public BaseKeyValueBean Sflow() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSflow()) ? String.format("%.1f", Double.parseDouble(data.getSflow())) : "- -");
        return setNameAndUnit(sense,"sflow");
    }

    @Override
    public BaseKeyValueBean St2() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // The numbered variants St2 to St5 and Sh2 to Sh5 each pass their own key ("st2", "sh3",
        // and so on), so each needs its own entry in DeviceType's lookups.
        sense.setValue(MyTextUtils.isNotNull(data.getSt2()) ? String.format("%.1f", Double.parseDouble(data.getSt2())) : "- -");
        return setNameAndUnit(sense,"st2");
    }

    @Override
    public BaseKeyValueBean Sh2() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSh2()) ? String.format("%.1f", Double.parseDouble(data.getSh2())) : "- -");
        return setNameAndUnit(sense,"sh2");
    }

    @Override
    public BaseKeyValueBean St3() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSt3()) ? String.format("%.1f", Double.parseDouble(data.getSt3())) : "- -");
        return setNameAndUnit(sense,"st3");
    }

    @Override
    public BaseKeyValueBean Sh3() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSh3()) ? String.format("%.1f", Double.parseDouble(data.getSh3())) : "- -");
        return setNameAndUnit(sense,"sh3");
    }

    @Override
    public BaseKeyValueBean St4() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSt4()) ? String.format("%.1f", Double.parseDouble(data.getSt4())) : "- -");
        return setNameAndUnit(sense,"st4");
    }

    @Override
    public BaseKeyValueBean Sh4() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSh4()) ? String.format("%.1f", Double.parseDouble(data.getSh4())) : "- -");
        return setNameAndUnit(sense,"sh4");
    }

    @Override
    public BaseKeyValueBean St5() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSt5()) ? String.format("%.1f", Double.parseDouble(data.getSt5())) : "- -");
        return setNameAndUnit(sense,"st5");
    }

    @Override
    public BaseKeyValueBean Sh5() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSh5()) ? String.format("%.1f", Double.parseDouble(data.getSh5())) : "- -");
        return setNameAndUnit(sense,"sh5");
    }

    @Override
    public BaseKeyValueBean Sn() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // From Sn to Coo, each method is a pass-through: the raw text, or "- -" when isNotNull
        // rejects it.
        sense.setValue(MyTextUtils.isNotNull(data.getSn()) ? data.getSn() : "- -");
        return setNameAndUnit(sense,"sn");
    }

    @Override
    public BaseKeyValueBean Sk() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSk()) ? data.getSk() : "- -");
        return setNameAndUnit(sense,"sk");
    }

    @Override
    public BaseKeyValueBean Sp() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSp()) ? data.getSp() : "- -");
        return setNameAndUnit(sense,"sp");
    }

    @Override
    public BaseKeyValueBean Ssa() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getSsa()) ? data.getSsa() : "- -");
        return setNameAndUnit(sense,"ssa");
    }

    @Override
    public BaseKeyValueBean Par() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Pass-through; a reading such as "850" is shown unrounded.
        sense.setValue(MyTextUtils.isNotNull(data.getPar()) ? data.getPar() : "- -");
        return setNameAndUnit(sense,"par");
    }

    @Override
    public BaseKeyValueBean Ch4() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        sense.setValue(MyTextUtils.isNotNull(data.getCh4()) ? data.getCh4() : "- -");
        return setNameAndUnit(sense,"ch4");
    }

    @Override
    public BaseKeyValueBean Coo() {
        BaseKeyValueBean sense = new BaseKeyValueBean();
        // Last pass-through reading; its key is "coo".
        sense.setValue(MyTextUtils.isNotNull(data.getCoo()) ? data.getCoo() : "- -");
        return setNameAndUnit(sense,"coo");
    }

    /**
     * Shared final step for every accessor: it fills name, unit and icons on the given bean and
     * returns that same bean, so each accessor can return its result directly. It needs the name
     * lookup to yield at least two strings and the image lookup at least two ints; shorter arrays
     * throw ArrayIndexOutOfBoundsException.
     */
    private BaseKeyValueBean setNameAndUnit(BaseKeyValueBean sense,String unit) {
        // This local array hides the data field inside this method. Index 0 becomes the display
        // name and index 1 the unit.
        String[] data = DeviceType.getDeviceSensorNameAndUnit(unit);
        sense.setName(data[0]);
        sense.setUnit(data[1]);
        // The whole int array is stored as unImg, while setImg gets only the entry at index 1.
        int[] img = DeviceType.getDeviceSensorImg(unit);
        sense.setUnImg(img);
        sense.setImg(img[1]);
        return sense;
    }
}
