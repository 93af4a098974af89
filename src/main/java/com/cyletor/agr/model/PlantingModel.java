/*
 * Stores one planting record entirely as Strings, including date, age and day-count values,
 * alongside two nested lists. Fields are set and read through plain accessors with no parsing or
 * checks. toString joins the fields into a one-line text dump.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingModel {

    /**
     * Every scalar field is a String, so numeric or date-like values such as plantAge, dayToFix or
     * fixPlantDate are never parsed or range-checked here.
     */
    private String id;
    private String fixPlantDate;
    private String periodName;
    private String plantAge;
    private String dayOfPeriod;
    private String dayToFix;
    private String type;
    private String state;
    private String videoId;
    private List<TemplantDTOList> templantDTOlist;
    /**
     * Both lists stay null until set, because no empty list is created by default.
     */
    private List<GuidancePageListDTO> homePageListDTOList;

    public List<GuidancePageListDTO> getHomePageListDTOList() {
        return homePageListDTOList;
    }

    public void setHomePageListDTOList(List<GuidancePageListDTO> homePageListDTOList) {
        this.homePageListDTOList = homePageListDTOList;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFixPlantDate() {
        return fixPlantDate;
    }

    public void setFixPlantDate(String fixPlantDate) {
        this.fixPlantDate = fixPlantDate;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getPlantAge() {
        return plantAge;
    }

    public void setPlantAge(String plantAge) {
        this.plantAge = plantAge;
    }

    public String getDayOfPeriod() {
        return dayOfPeriod;
    }

    public void setDayOfPeriod(String dayOfPeriod) {
        this.dayOfPeriod = dayOfPeriod;
    }

    public List<TemplantDTOList> getTemplantDTOlist() {
        return templantDTOlist;
    }

    public void setTemplantDTOlist(List<TemplantDTOList> templantDTOlist) {
        this.templantDTOlist = templantDTOlist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDayToFix() {
        return dayToFix;
    }

    public void setDayToFix(String dayToFix) {
        this.dayToFix = dayToFix;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset id prints as
        // id='null'. The lists print through List.toString, for example [] when empty, with each
        // element shown by its own toString.
        return "PlantingModel{" +
                "id='" + id + '\'' +
                ", fixPlantDate='" + fixPlantDate + '\'' +
                ", periodName='" + periodName + '\'' +
                ", plantAge='" + plantAge + '\'' +
                ", dayOfPeriod='" + dayOfPeriod + '\'' +
                ", dayToFix='" + dayToFix + '\'' +
                ", type='" + type + '\'' +
                ", templantDTOlist=" + templantDTOlist +
                ", homePageListDTOList=" + homePageListDTOList +
                ", videoId='" + videoId + '\'' +
                '}';
    }
}
