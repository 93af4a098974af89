/*
 * Plain holder for one lifecycle stage of a planting standard: its ids, stage name, order value,
 * environment description, lead photo and video locations, and operation list, with no logic
 * beyond getters and setters. Unlike PlantingReferenceBean it is not Parcelable, keeps sequence as
 * a String, and adds the two media URI fields.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingReferenceStandardModel {
    private int id;
    private int plantingStandardId;//种植标准ID
    private int cropLifecycleId;//作物生命周期ID
    private String cropLifecycleName;//作物生命周期名称
    /**
     * Stored as text, so sorting by it compares characters rather than numbers, for example "10"
     * sorts before "9".
     */
    private String sequence;//顺序
    private EnvironmentBean environment;//环境描述
    /**
     * firstPhotoUri and videoUri are kept as given; no URI syntax or reachability is checked here.
     */
    private String firstPhotoUri;//标准首图
    private String videoUri;//标准视频地址
    /**
     * Reference is held as passed to setOperatingList, not copied; null if never set.
     */
    private List<OperatingListBean> operatingList;//操作列表

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlantingStandardId() {
        return plantingStandardId;
    }

    public void setPlantingStandardId(int plantingStandardId) {
        this.plantingStandardId = plantingStandardId;
    }

    public int getCropLifecycleId() {
        return cropLifecycleId;
    }

    public void setCropLifecycleId(int cropLifecycleId) {
        this.cropLifecycleId = cropLifecycleId;
    }

    public String getCropLifecycleName() {
        return cropLifecycleName;
    }

    public void setCropLifecycleName(String cropLifecycleName) {
        this.cropLifecycleName = cropLifecycleName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public EnvironmentBean getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentBean environment) {
        this.environment = environment;
    }

    public String getFirstPhotoUri() {
        return firstPhotoUri;
    }

    public void setFirstPhotoUri(String firstPhotoUri) {
        this.firstPhotoUri = firstPhotoUri;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public List<OperatingListBean> getOperatingList() {
        return operatingList;
    }

    public void setOperatingList(List<OperatingListBean> operatingList) {
        this.operatingList = operatingList;
    }
}
