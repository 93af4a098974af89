/*
 * Groups the data for one history view: a check date, an averageDatas list of
 * EnvironmentHistoryModel entries, and several other fields kept as raw strings. Unlike the
 * entries it holds, the class is not Parcelable. Getters and setters expose every field, and
 * toString lists them all.
 */
package com.cyletor.agr.model;

import java.util.List;

public class EnvironmentListHistory {
    private String checkDate;
    private String videoUpload;
    /**
     * Held as a string even though the name is plural, like the other plural-named fields here, so
     * no list structure in these values is parsed in this class. A caller that needs the items
     * must decode them itself.
     */
    private String cropCycleInfos;
    private String logReplys;
    private String logReplyInfos;
    private String logReplyInfouser;
    /**
     * The only typed collection. It is null until set, and the getter returns the same list
     * instance rather than a copy, so changes made through it affect this object.
     */
    private List<EnvironmentHistoryModel> averageDatas;
    private String controlLogs;
    private String devices;
    private String controllers;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getVideoUpload() {
        return videoUpload;
    }

    public void setVideoUpload(String videoUpload) {
        this.videoUpload = videoUpload;
    }

    public String getCropCycleInfos() {
        return cropCycleInfos;
    }

    public void setCropCycleInfos(String cropCycleInfos) {
        this.cropCycleInfos = cropCycleInfos;
    }

    public String getLogReplys() {
        return logReplys;
    }

    public void setLogReplys(String logReplys) {
        this.logReplys = logReplys;
    }

    public String getLogReplyInfos() {
        return logReplyInfos;
    }

    public void setLogReplyInfos(String logReplyInfos) {
        this.logReplyInfos = logReplyInfos;
    }

    public String getLogReplyInfouser() {
        return logReplyInfouser;
    }

    public void setLogReplyInfouser(String logReplyInfouser) {
        this.logReplyInfouser = logReplyInfouser;
    }

    public List<EnvironmentHistoryModel> getAverageDatas() {
        return averageDatas;
    }

    public void setAverageDatas(List<EnvironmentHistoryModel> averageDatas) {
        this.averageDatas = averageDatas;
    }

    public String getControlLogs() {
        return controlLogs;
    }

    public void setControlLogs(String controlLogs) {
        this.controlLogs = controlLogs;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getControllers() {
        return controllers;
    }

    public void setControllers(String controllers) {
        this.controllers = controllers;
    }

    /**
     * Prints averageDatas through List.toString, which calls toString on each
     * EnvironmentHistoryModel, so the entries appear inline; a null list prints as null.
     */
    @Override
    public String toString() {
        return "EnvironmentListHistory{" +
                "checkDate='" + checkDate + '\'' +
                ", videoUpload='" + videoUpload + '\'' +
                ", cropCycleInfos='" + cropCycleInfos + '\'' +
                ", logReplys='" + logReplys + '\'' +
                ", logReplyInfos='" + logReplyInfos + '\'' +
                ", logReplyInfouser='" + logReplyInfouser + '\'' +
                ", averageDatas=" + averageDatas +
                ", controlLogs='" + controlLogs + '\'' +
                ", devices='" + devices + '\'' +
                ", controllers='" + controllers + '\'' +
                '}';
    }
}
