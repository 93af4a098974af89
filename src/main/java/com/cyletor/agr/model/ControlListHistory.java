/*
 * Holds one dated entry of control history as a plain mutable record: a check date, several text
 * fields and a list of ControlHistoryModel entries, each reached through a getter and setter pair.
 * No field is validated, defaulted or derived from another. Every value is whatever the last
 * setter call stored, or null if that setter was never called. toString joins all ten fields into
 * one line for logging.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ControlListHistory {

    /**
     * checkDate : 日期
     * videoUpload : 视频列表
     * cropCycleInfos : 种植周期信息
     * logReplys : 报告
     * logReplyInfos : 调节信息
     * logReplyInfouser : 走访人员
     * averageDatas : 环境数据均值
     * controlLogs : 控制日志（历史控制）
     * devices : 控制设备
     * controllers : 控制人员
     */

    private String checkDate;
    /**
     * The fields from here to averageDatas are single Strings even where the name is plural, so
     * any list or structured content inside them stays as text that callers must parse themselves.
     */
    private String videoUpload;
    private String cropCycleInfos;
    private String logReplys;
    private String logReplyInfos;
    private String logReplyInfouser;
    private String averageDatas;
    /**
     * This is the only typed collection in the class, and its getter hands back this same list
     * reference, so changes made through it show up in this object.
     */
    private List<ControlHistoryModel> controlLogs;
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

    public String getAverageDatas() {
        return averageDatas;
    }

    public void setAverageDatas(String averageDatas) {
        this.averageDatas = averageDatas;
    }

    public List<ControlHistoryModel> getControlLogs() {
        return controlLogs;
    }

    public void setControlLogs(List<ControlHistoryModel> controlLogs) {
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

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null String prints as 'null' inside quotes, while
        // controlLogs appears without quotes as the list's own toString, which calls toString on
        // each ControlHistoryModel.
        return "ControlListHistory{" +
                "checkDate='" + checkDate + '\'' +
                ", videoUpload='" + videoUpload + '\'' +
                ", cropCycleInfos='" + cropCycleInfos + '\'' +
                ", logReplys='" + logReplys + '\'' +
                ", logReplyInfos='" + logReplyInfos + '\'' +
                ", logReplyInfouser='" + logReplyInfouser + '\'' +
                ", averageDatas='" + averageDatas + '\'' +
                ", controlLogs=" + controlLogs +
                ", devices='" + devices + '\'' +
                ", controllers='" + controllers + '\'' +
                '}';
    }
}
