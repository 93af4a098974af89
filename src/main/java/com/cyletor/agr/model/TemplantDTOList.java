/*
 * Pairs a code and two descriptive strings with a list of DevicesOfGHModel entries in a mutable
 * bean.
 */
package com.cyletor.agr.model;

import java.util.List;

public class TemplantDTOList {

    private String code;
    private String standDesc;
    private String recordDesc;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getIotDeviceDTO. The field stays null until set.
     */
    private List<DevicesOfGHModel> iotDeviceDTO ;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStandDesc() {
        return standDesc;
    }

    public void setStandDesc(String standDesc) {
        this.standDesc = standDesc;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public List<DevicesOfGHModel> getIotDeviceDTO() {
        return iotDeviceDTO;
    }

    public void setIotDeviceDTO(List<DevicesOfGHModel> iotDeviceDTO) {
        this.iotDeviceDTO = iotDeviceDTO;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which in turn calls each element's
        // toString, and a null list prints as null.
        return "TemplantDTOList{" +
                "code='" + code + '\'' +
                ", standDesc='" + standDesc + '\'' +
                ", recordDesc='" + recordDesc + '\'' +
                ", iotDeviceDTO=" + iotDeviceDTO +
                '}';
    }
}
