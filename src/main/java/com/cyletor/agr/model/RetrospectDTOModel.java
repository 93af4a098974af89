/*
 * Bundles one dataDate string with a single SiProcessDTO, a list of IotDateSummaryModel entries
 * and a list of ControlHistoryModel entries through plain accessors.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RetrospectDTOModel {

    private String dataDate;
    /**
     * Stays null until setSiProcess runs, and toString then prints siProcess=null.
     */
    private SiProcessDTO siProcess ;
    private List<IotDateSummaryModel> iotDateSummaries ;
    /**
     * The list setters keep the caller's lists themselves rather than copies, so edits made
     * through either reference are shared.
     */
    private List<ControlHistoryModel> controlLogsDTOS;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public List<IotDateSummaryModel> getIotDateSummaries() {
        return iotDateSummaries;
    }

    public void setIotDateSummaries(List<IotDateSummaryModel> iotDateSummaries) {
        this.iotDateSummaries = iotDateSummaries;
    }

    public List<ControlHistoryModel> getControlLogsDTOS() {
        return controlLogsDTOS;
    }

    public void setControlLogsDTOS(List<ControlHistoryModel> controlLogsDTOS) {
        this.controlLogsDTOS = controlLogsDTOS;
    }

    public SiProcessDTO getSiProcess() {
        return siProcess;
    }

    public void setSiProcess(SiProcessDTO siProcess) {
        this.siProcess = siProcess;
    }

    @Override
    public String toString() {
        // Nested objects and list elements print through their own toString methods.
        return "RetrospectDTOModel{" +
                "dataDate='" + dataDate + '\'' +
                ", siProcess=" + siProcess +
                ", iotDateSummaries=" + iotDateSummaries +
                ", controlLogsDTOS=" + controlLogsDTOS +
                '}';
    }
}
