/*
 * Holds one status snapshot of a device with acid and fertilizer valves, pumps, flow meters and
 * pH/EC readings, as a mutable bean that Android can pass between components through a Parcel. The
 * Parcel constructor and writeToParcel form a single field-by-field protocol and must list the
 * same fields in the same order with the same types. getFlow and getFertilizationList do not store
 * anything: each call builds a new list of BaseKeyValueBean rows from the current field values for
 * display. Setters only assign, so callers must fill the fields before asking for those lists.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SDJSNettyBean implements Parcelable {
    /**
     * The int state fields are copied as given: where a note says "1开", 1 means on, and this class
     * never checks or limits any other value.
     */
    private int acidValve;//酸阀 1开
    private int acidValveOpening;//酸阀开度
    private int automaticFertilizerMode;//自动施肥模式
    private int automaticStart;//自动启动
    private int fatValveOpeningOne;//肥阀开度1
    private int fatValveOpeningTwo;//肥阀开度2
    private int fertilizerPump;//施肥泵 1开
    private int manualFertilizerMode;//手动施肥模式 1开
    private int manualMode;//手动模式 1开
    /**
     * ph and ec are boxed so that null can mean "no reading"; the parcel code writes a presence
     * byte for each so that null survives the round trip.
     */
    private Double ph;//PH
    private Double ec;//EC
    private int acidFlow;//酸流量
    private int oneFatFlow;//1路肥流量
    private int twoFatFlow;//2路肥流量
    private int mainPipelineCountFlow;//主管累计流量
    private int mainPipelineInstantFlow;//主管瞬时流量
    private int fatCount;//施肥累计用量
    private int currentFertilizePlant;//当前施肥植物
    private int currentIrrigationPlant;//当前灌溉植物
    private String snNumber;//设备sn号
    private String currentFertilizePlantName;//当前施肥计划名
    private String currentIrrigationPlantName;//当前灌溉计划名
    private String nextIrrigationTime;//下一个灌溉计划时间
    private int waterPump;//1-水泵开启


    /**
     * These lists may be null: writeTypedList writes a -1 length for a null list, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    private List<SwitchesBean> churnSwitches;//搅拌机开关
    private List<SwitchesBean> fatValveSwitches;//肥阀开关
    private List<SwitchesBean> waterValveSwitches;//灌溉阀开关

    /**
     * The executor value is paired with acidValveOpening, and getFertilizationList shows it as
     * that row's echo next to the set value.
     */
    private int acidValveOpeningExecutor;

    public int getAcidValveOpeningExecutor() {
        return acidValveOpeningExecutor;
    }

    public void setAcidValveOpeningExecutor(int acidValveOpeningExecutor) {
        this.acidValveOpeningExecutor = acidValveOpeningExecutor;
    }

    public int getFatValveOpeningOneExecutor() {
        return fatValveOpeningOneExecutor;
    }

    public void setFatValveOpeningOneExecutor(int fatValveOpeningOneExecutor) {
        this.fatValveOpeningOneExecutor = fatValveOpeningOneExecutor;
    }

    public int getFatValveOpeningTwoExecutor() {
        return fatValveOpeningTwoExecutor;
    }

    public void setFatValveOpeningTwoExecutor(int fatValveOpeningTwoExecutor) {
        this.fatValveOpeningTwoExecutor = fatValveOpeningTwoExecutor;
    }

    /**
     * Declared here, away from the other fields, but in the parcel protocol each executor field
     * sits right after its matching opening field.
     */
    private int fatValveOpeningOneExecutor;
    private int fatValveOpeningTwoExecutor;




    /**
     * Reads fields in exactly the order writeToParcel writes them; if one read is added, dropped,
     * reordered or changed in type without the same change there, every later field is read from
     * the wrong bytes.
     */
    protected SDJSNettyBean(Parcel in) {
        acidValve = in.readInt();
        acidValveOpening = in.readInt();
        acidValveOpeningExecutor = in.readInt();
        automaticFertilizerMode = in.readInt();
        automaticStart = in.readInt();
        fatValveOpeningOne = in.readInt();
        fatValveOpeningOneExecutor = in.readInt();
        fatValveOpeningTwo = in.readInt();
        fatValveOpeningTwoExecutor = in.readInt();
        fertilizerPump = in.readInt();
        manualFertilizerMode = in.readInt();
        manualMode = in.readInt();
        // A flag byte of 0 means ph was null, so no double follows; any other value means a double
        // comes next.
        if (in.readByte() == 0) {
            ph = null;
        } else {
            ph = in.readDouble();
        }
        if (in.readByte() == 0) {
            ec = null;
        } else {
            ec = in.readDouble();
        }
        acidFlow = in.readInt();
        oneFatFlow = in.readInt();
        twoFatFlow = in.readInt();
        mainPipelineCountFlow = in.readInt();
        mainPipelineInstantFlow = in.readInt();
        fatCount = in.readInt();
        currentFertilizePlant = in.readInt();
        currentIrrigationPlant = in.readInt();
        snNumber = in.readString();
        currentFertilizePlantName = in.readString();
        currentIrrigationPlantName = in.readString();
        nextIrrigationTime = in.readString();
        waterPump = in.readInt();
        // Each list element is rebuilt through SwitchesBean.CREATOR, so SwitchesBean's own write
        // and read order must match too.
        churnSwitches = in.createTypedArrayList(SwitchesBean.CREATOR);
        fatValveSwitches = in.createTypedArrayList(SwitchesBean.CREATOR);
        waterValveSwitches = in.createTypedArrayList(SwitchesBean.CREATOR);
    }

    /**
     * The Parcelable framework needs this static CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<SDJSNettyBean> CREATOR = new Creator<SDJSNettyBean>() {
        @Override
        public SDJSNettyBean createFromParcel(Parcel in) {
            return new SDJSNettyBean(in);
        }

        @Override
        public SDJSNettyBean[] newArray(int size) {
            return new SDJSNettyBean[size];
        }
    };

    public String getCurrentFertilizePlantName() {
        return currentFertilizePlantName;
    }

    public void setCurrentFertilizePlantName(String currentFertilizePlantName) {
        this.currentFertilizePlantName = currentFertilizePlantName;
    }

    public String getCurrentIrrigationPlantName() {
        return currentIrrigationPlantName;
    }

    public void setCurrentIrrigationPlantName(String currentIrrigationPlantName) {
        this.currentIrrigationPlantName = currentIrrigationPlantName;
    }

    public String getNextIrrigationTime() {
        return nextIrrigationTime;
    }

    public void setNextIrrigationTime(String nextIrrigationTime) {
        this.nextIrrigationTime = nextIrrigationTime;
    }

    public Double getPh() {
        return ph;
    }

    public void setPh(Double ph) {
        this.ph = ph;
    }

    public Double getEc() {
        return ec;
    }

    public void setEc(Double ec) {
        this.ec = ec;
    }

    public int getAcidFlow() {
        return acidFlow;
    }

    public void setAcidFlow(int acidFlow) {
        this.acidFlow = acidFlow;
    }

    public int getOneFatFlow() {
        return oneFatFlow;
    }

    public void setOneFatFlow(int oneFatFlow) {
        this.oneFatFlow = oneFatFlow;
    }

    public int getTwoFatFlow() {
        return twoFatFlow;
    }

    public void setTwoFatFlow(int twoFatFlow) {
        this.twoFatFlow = twoFatFlow;
    }

    public int getMainPipelineCountFlow() {
        return mainPipelineCountFlow;
    }

    public void setMainPipelineCountFlow(int mainPipelineCountFlow) {
        this.mainPipelineCountFlow = mainPipelineCountFlow;
    }

    public int getMainPipelineInstantFlow() {
        return mainPipelineInstantFlow;
    }

    public void setMainPipelineInstantFlow(int mainPipelineInstantFlow) {
        this.mainPipelineInstantFlow = mainPipelineInstantFlow;
    }

    public int getFatCount() {
        return fatCount;
    }

    public void setFatCount(int fatCount) {
        this.fatCount = fatCount;
    }

    public int getCurrentFertilizePlant() {
        return currentFertilizePlant;
    }

    public void setCurrentFertilizePlant(int currentFertilizePlant) {
        this.currentFertilizePlant = currentFertilizePlant;
    }

    public int getCurrentIrrigationPlant() {
        return currentIrrigationPlant;
    }

    public void setCurrentIrrigationPlant(int currentIrrigationPlant) {
        this.currentIrrigationPlant = currentIrrigationPlant;
    }

    public int getAcidValve() {
        return acidValve;
    }

    public void setAcidValve(int acidValve) {
        this.acidValve = acidValve;
    }

    public int getAcidValveOpening() {
        return acidValveOpening;
    }

    public void setAcidValveOpening(int acidValveOpening) {
        this.acidValveOpening = acidValveOpening;
    }

    public int getAutomaticFertilizerMode() {
        return automaticFertilizerMode;
    }

    public void setAutomaticFertilizerMode(int automaticFertilizerMode) {
        this.automaticFertilizerMode = automaticFertilizerMode;
    }

    public int getAutomaticStart() {
        return automaticStart;
    }

    public void setAutomaticStart(int automaticStart) {
        this.automaticStart = automaticStart;
    }

    public int getFatValveOpeningOne() {
        return fatValveOpeningOne;
    }

    public void setFatValveOpeningOne(int fatValveOpeningOne) {
        this.fatValveOpeningOne = fatValveOpeningOne;
    }

    public int getFatValveOpeningTwo() {
        return fatValveOpeningTwo;
    }

    public void setFatValveOpeningTwo(int fatValveOpeningTwo) {
        this.fatValveOpeningTwo = fatValveOpeningTwo;
    }

    public int getFertilizerPump() {
        return fertilizerPump;
    }

    public void setFertilizerPump(int fertilizerPump) {
        this.fertilizerPump = fertilizerPump;
    }

    public int getManualFertilizerMode() {
        return manualFertilizerMode;
    }

    public void setManualFertilizerMode(int manualFertilizerMode) {
        this.manualFertilizerMode = manualFertilizerMode;
    }

    public int getManualMode() {
        return manualMode;
    }

    public void setManualMode(int manualMode) {
        this.manualMode = manualMode;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public int getWaterPump() {
        return waterPump;
    }

    public void setWaterPump(int waterPump) {
        this.waterPump = waterPump;
    }

    public List<SwitchesBean> getChurnSwitches() {
        return churnSwitches;
    }

    public void setChurnSwitches(List<SwitchesBean> churnSwitches) {
        this.churnSwitches = churnSwitches;
    }

    public List<SwitchesBean> getFatValveSwitches() {
        return fatValveSwitches;
    }

    public void setFatValveSwitches(List<SwitchesBean> fatValveSwitches) {
        this.fatValveSwitches = fatValveSwitches;
    }

    public List<SwitchesBean> getWaterValveSwitches() {
        return waterValveSwitches;
    }

    public void setWaterValveSwitches(List<SwitchesBean> waterValveSwitches) {
        this.waterValveSwitches = waterValveSwitches;
    }

    /**
     * 流量
     */
    public List<BaseKeyValueBean> getFlow() {
        // Returns six new rows on every call, in this order: 1# fat flow, 2# fat flow, acid flow,
        // main-pipeline cumulative flow, a blank row, then main-pipeline instant flow.
        List<BaseKeyValueBean> flow = new ArrayList<>();
        BaseKeyValueBean oneFatFlowBean = new BaseKeyValueBean();
        oneFatFlowBean.setName("1#肥流量");
        oneFatFlowBean.setValue(getOneFatFlow());

        BaseKeyValueBean twoFatFlowBean = new BaseKeyValueBean();
        twoFatFlowBean.setName("2#肥流量");
        twoFatFlowBean.setValue(getTwoFatFlow());

        // Despite its name, this row has an empty name and value and is added fifth, after the
        // cumulative row, so any code that reads rows by position must keep that index in mind.
        BaseKeyValueBean three = new BaseKeyValueBean();
        three.setName("");
        three.setValue("");

        // Holds the acid flow, not a fat count, and is added third.
        BaseKeyValueBean fourFatCount = new BaseKeyValueBean();
        fourFatCount.setName("酸流量");
        fourFatCount.setValue(getAcidFlow());

        BaseKeyValueBean fiveFatFlowBean = new BaseKeyValueBean();
        fiveFatFlowBean.setName("主管累计流量");
        fiveFatFlowBean.setValue(getMainPipelineCountFlow());

        BaseKeyValueBean sixFatFlowBean = new BaseKeyValueBean();
        sixFatFlowBean.setName("主管瞬时流量");
        sixFatFlowBean.setValue(getMainPipelineInstantFlow());

        flow.add(oneFatFlowBean);
        flow.add(twoFatFlowBean);
        flow.add(fourFatCount);
        flow.add(fiveFatFlowBean);
        flow.add(three);
        flow.add(sixFatFlowBean);
        return flow;
    }

    /**
     * 肥阀、酸阀开度（设定值与执行回显值均除以20）
     */
    public List<BaseKeyValueBean> getFertilizationList() {
        // Integer division by 20 truncates toward zero: a raw opening of 150 shows as 7, anything
        // from 0 to 19 shows as 0, and -25 shows as -1.
        List<BaseKeyValueBean> flow = new ArrayList<>();
        BaseKeyValueBean oneFatValveOpenBean = new BaseKeyValueBean();
        oneFatValveOpenBean.setName("肥阀1开度");
        // value carries the set opening and echo carries the executor reading, both scaled by the
        // same divisor so that the two can be compared.
        oneFatValveOpenBean.setValue(getFatValveOpeningOne() / 20);
        oneFatValveOpenBean.setEcho(getFatValveOpeningOneExecutor() / 20);
        // Switch indexes 1, 2 and 3 mark fat valve 1, fat valve 2 and the acid valve, in the same
        // order the rows are added.
        oneFatValveOpenBean.setSwitchIndex(1);

        BaseKeyValueBean twoFatValveOpenBean = new BaseKeyValueBean();
        twoFatValveOpenBean.setName("肥阀2开度");
        twoFatValveOpenBean.setValue(getFatValveOpeningTwo() / 20);
        twoFatValveOpenBean.setSwitchIndex(2);
        twoFatValveOpenBean.setEcho(getFatValveOpeningTwoExecutor() / 20);

        BaseKeyValueBean acidValveOpenBean = new BaseKeyValueBean();
        acidValveOpenBean.setName("酸阀开度");
        acidValveOpenBean.setValue(getAcidValveOpening() / 20);
        acidValveOpenBean.setSwitchIndex(3);
        acidValveOpenBean.setEcho(getAcidValveOpeningExecutor() / 20);
        flow.add(oneFatValveOpenBean);
        flow.add(twoFatValveOpenBean);
        flow.add(acidValveOpenBean);
        return flow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel protocol; it must mirror the constructor that takes a Parcel,
        // field for field.
        dest.writeInt(acidValve);
        dest.writeInt(acidValveOpening);
        dest.writeInt(acidValveOpeningExecutor);
        dest.writeInt(automaticFertilizerMode);
        dest.writeInt(automaticStart);
        dest.writeInt(fatValveOpeningOne);
        dest.writeInt(fatValveOpeningOneExecutor);
        dest.writeInt(fatValveOpeningTwo);
        dest.writeInt(fatValveOpeningTwoExecutor);
        dest.writeInt(fertilizerPump);
        dest.writeInt(manualFertilizerMode);
        dest.writeInt(manualMode);
        // Writes a 0 byte for null; otherwise it writes a 1 byte followed by the double, matching
        // the reader's byte check.
        if (ph == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(ph);
        }
        if (ec == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(ec);
        }
        dest.writeInt(acidFlow);
        dest.writeInt(oneFatFlow);
        dest.writeInt(twoFatFlow);
        dest.writeInt(mainPipelineCountFlow);
        dest.writeInt(mainPipelineInstantFlow);
        dest.writeInt(fatCount);
        dest.writeInt(currentFertilizePlant);
        dest.writeInt(currentIrrigationPlant);
        dest.writeString(snNumber);
        dest.writeString(currentFertilizePlantName);
        dest.writeString(currentIrrigationPlantName);
        dest.writeString(nextIrrigationTime);
        dest.writeInt(waterPump);
        // Typed lists are written last; a null list is written as a -1 length and comes back as
        // null.
        dest.writeTypedList(churnSwitches);
        dest.writeTypedList(fatValveSwitches);
        dest.writeTypedList(waterValveSwitches);
    }
}
