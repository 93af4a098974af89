/*
 * Holds the settings of one plan: its name and type, a serial-number string and facility name, two
 * fertilizer rates, EC and pH values, beginHour/beginMinute and fertilizeHour/fertilizeMinute
 * pairs, weekday indexes and a list of group sets. Every member is an accessor, and the only logic
 * sits in getEc and getPh, which turn an unset boxed value into zero.
 */
package com.cyletor.agr.model;

import java.util.List;

public class SDHSPlanDetailsBean {

    private String planName;
    private int planType;
    private String snNumber;
    private String facilityName;
    private int oneFertilizerRate;
    private int twoFertilizerRate;
    /**
     * ec and ph are boxed so they can be absent, while every int field defaults to 0 and cannot
     * tell unset from zero.
     */
    private Double ec;
    private Double ph;
    /**
     * Hours and minutes are separate ints with no range check, so a caller must keep them within
     * clock limits itself, for example 8 and 30 for half past eight.
     */
    private int beginHour;
    private int beginMinute;
    private int fertilizeHour;
    private int fertilizeMinute;
    /**
     * weekIndexs stores the caller's list itself, and its values are used as given with no check.
     */
    private List<Integer> weekIndexs;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public int getOneFertilizerRate() {
        return oneFertilizerRate;
    }

    public void setOneFertilizerRate(int oneFertilizerRate) {
        this.oneFertilizerRate = oneFertilizerRate;
    }

    public int getTwoFertilizerRate() {
        return twoFertilizerRate;
    }

    public void setTwoFertilizerRate(int twoFertilizerRate) {
        this.twoFertilizerRate = twoFertilizerRate;
    }

    /**
     * ec is a boxed Double but this method returns double, so a null ec is returned as 0, the
     * same default as a primitive field that was never set.
     */
    public double getEc() {
        return ec == null ? 0d : ec;
    }

    public void setEc(Double ec) {
        this.ec = ec;
    }

    /**
     * Same unboxing as getEc, so a null ph is returned as 0 here.
     */
    public double getPh() {
        return ph == null ? 0d : ph;
    }

    public void setPh(Double ph) {
        this.ph = ph;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public int getBeginMinute() {
        return beginMinute;
    }

    public void setBeginMinute(int beginMinute) {
        this.beginMinute = beginMinute;
    }

    public int getFertilizeHour() {
        return fertilizeHour;
    }

    public void setFertilizeHour(int fertilizeHour) {
        this.fertilizeHour = fertilizeHour;
    }

    public int getFertilizeMinute() {
        return fertilizeMinute;
    }

    public void setFertilizeMinute(int fertilizeMinute) {
        this.fertilizeMinute = fertilizeMinute;
    }

    public List<Integer>  getWeekIndexs() {
        return weekIndexs;
    }

    public void setWeekIndexs(List<Integer> weekIndexs) {
        this.weekIndexs = weekIndexs;
    }

    /**
     * groupSets is declared at the bottom of the class, which Java allows, and it is null until
     * setGroupSets runs.
     */
    public List<GroupSetsBean> getGroupSets() {
        return groupSets;
    }

    public void setGroupSets(List<GroupSetsBean> groupSets) {
        this.groupSets = groupSets;
    }

    private List<GroupSetsBean> groupSets ;
}
