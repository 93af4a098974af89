/*
 * Carries a name, a type string, a demo flag, one LogReplys value and seven lists of other model
 * types, including video, standard, record, IoT device, current log, per-date IoT summary and
 * control history entries. It only stores and returns these values, and its toString renders most
 * of them in one line for logging.
 */
package com.cyletor.agr.model;

import java.util.List;

public class GuidancePageListDTO {
    private String name;
    private List<VideoDTO> videoDtoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoDTO> getVideoDtoList() {
        return videoDtoList;
    }

    public void setVideoDtoList(List<VideoDTO> videoDtoList) {
        this.videoDtoList = videoDtoList;
    }

    public List<StandardDTO> getStandardDtoList() {
        return standardDtoList;
    }

    public void setStandardDtoList(List<StandardDTO> standardDtoList) {
        this.standardDtoList = standardDtoList;
    }

    public List<RecordDTO> getRecordDtoList() {
        return recordDtoList;
    }

    public void setRecordDtoList(List<RecordDTO> recordDtoList) {
        this.recordDtoList = recordDtoList;
    }

    public List<IotDeviceDTO> getIotDeviceDTO() {
        return iotDeviceDTO;
    }

    public void setIotDeviceDTO(List<IotDeviceDTO> iotDeviceDTO) {
        this.iotDeviceDTO = iotDeviceDTO;
    }

    public List<LogNowDTO> getLogNowDtoList() {
        return logNowDtoList;
    }

    public void setLogNowDtoList(List<LogNowDTO> logNowDtoList) {
        this.logNowDtoList = logNowDtoList;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows, and the
     * order of declarations has no effect on behavior here.
     */
    private List<StandardDTO> standardDtoList;
    private List<RecordDTO> recordDtoList;
    private List<IotDeviceDTO> iotDeviceDTO;
    private List<LogNowDTO> logNowDtoList;
    private String type;
    private LogReplys siLogReply;
    private boolean isDemo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private List<IotDateSummaryModel> iotDateSummaryDTOS;
    private List<ControlHistoryModel> controlLogDTOS;

    public List<IotDateSummaryModel> getIotDateSummaryDTOS() {
        return iotDateSummaryDTOS;
    }

    public void setIotDateSummaryDTOS(List<IotDateSummaryModel> iotDateSummaryDTOS) {
        this.iotDateSummaryDTOS = iotDateSummaryDTOS;
    }

    /**
     * The accessor names say controlLogsDTOS while the field is controlLogDTOS, and both methods
     * still read and write that one field.
     */
    public List<ControlHistoryModel> getControlLogsDTOS() {
        return controlLogDTOS;
    }

    public void setControlLogsDTOS(List<ControlHistoryModel> controlLogDTOS) {
        this.controlLogDTOS = controlLogDTOS;
    }

    public LogReplys getSiLogReply() {
        return siLogReply;
    }

    public void setSiLogReply(LogReplys siLogReply) {
        this.siLogReply = siLogReply;
    }

    /**
     * The isDemo and setDemo pair follows the boolean bean convention, so the property is named
     * demo, and the field stays false until set.
     */
    public boolean isDemo() {
        return isDemo;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    /**
     * Prints type, every list and siLogReply, but leaves out name and isDemo. Each list prints
     * through its elements' own toString, so entries of iotDateSummaryDTOS use
     * IotDateSummaryModel.toString, and a list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "GuidancePageListDTO{" +
                "type='" + type + '\'' + ", videoDtoList=" + videoDtoList +
                ", standardDtoList=" + standardDtoList + ", recordDtoList=" + recordDtoList +
                ", iotDeviceDTO=" + iotDeviceDTO + ", logNowDtoList=" +
                logNowDtoList + ", siLogReply=" + siLogReply + ", iotDateSummaryDTOS=" +
                iotDateSummaryDTOS + ", controlLogDTOS=" + controlLogDTOS +
                '}';
    }
}
