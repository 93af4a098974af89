/*
 * Groups one day's data for an expandable list: a day label, a single environmental model, a list
 * of RetrospectEnvironmentalV2Model records, the day's control entries, its farming tasks, and a
 * UI expansion flag.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;
import java.util.List;

public class DayControlListBean {
    private String dayTime;
    /**
     * This field is distinct from environmental below: this one holds a single
     * RetrospectEnvironmentalModel and that one holds a list of RetrospectEnvironmentalV2Model.
     * getEnvironmentals and getEnvironmental differ by one letter, so check which one is meant.
     */
    private RetrospectEnvironmentalModel environmentals;
    /**
     * Starts collapsed. The accessor pair setExpanded and isExpanded follows bean naming for a
     * boolean property called expanded.
     */
    private boolean isExpanded = false;
    private ArrayList<RetrospectEnvironmentalV2Model> environmental;
    private List<DayControlBean> controlList;
    private List<FarmingTaskModel.FarmingsBean> farmings;

    public List<FarmingTaskModel.FarmingsBean> getFarmings() {
        return farmings;
    }

    public void setFarmings(List<FarmingTaskModel.FarmingsBean> farmings) {
        this.farmings = farmings;
    }

    public RetrospectEnvironmentalModel getEnvironmentals() {
        return environmentals;
    }

    public void setEnvironmentals(RetrospectEnvironmentalModel environmentals) {
        this.environmentals = environmentals;
    }


    public ArrayList<RetrospectEnvironmentalV2Model> getEnvironmental() {
        return environmental;
    }

    public void setEnvironmental(ArrayList<RetrospectEnvironmentalV2Model> environmental) {
        this.environmental = environmental;
    }

    public List<DayControlBean> getControlList() {
        return controlList;
    }

    public void setControlList(List<DayControlBean> controlList) {
        this.controlList = controlList;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
