/*
 * Gathers the results of aggregating one piece of land into one record: a sort value, large-screen
 * sensor data, online map data, a list of environment entries and a planting plan aggregate. It
 * has plain accessors only; no field is derived from another and none is required to be set.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * 土地聚合之后的详情记录实体
 */
public class LandAggregationRecordsBean {
    /**
     * sort is an Integer, not an int, so it can be null; code that orders records by it must
     * handle null before unboxing.
     */
    private Integer sort;
    private SensorRecentlyBean largeDevice;//大屏数据
    private OnlineMapBean onlineMap;//在线地图
    /**
     * The environments list is stored and returned by reference, with no copy and no null check.
     */
    private List<EnvironmentsUpDownBean> environments;
    private PlantingPlanAggregationBean plantingPlan;

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public SensorRecentlyBean getLargeDevice() {
        return largeDevice;
    }

    public void setLargeDevice(SensorRecentlyBean largeDevice) {
        this.largeDevice = largeDevice;
    }

    public OnlineMapBean getOnlineMap() {
        return onlineMap;
    }

    public void setOnlineMap(OnlineMapBean onlineMap) {
        this.onlineMap = onlineMap;
    }

    public PlantingPlanAggregationBean getPlantingPlan() {
        return plantingPlan;
    }

    public void setPlantingPlan(PlantingPlanAggregationBean plantingPlan) {
        this.plantingPlan = plantingPlan;
    }

    public List<EnvironmentsUpDownBean> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<EnvironmentsUpDownBean> environments) {
        this.environments = environments;
    }
}
