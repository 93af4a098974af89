/*
 * Stores one strategy's start and end times as strings and its opat and rgat values as doubles,
 * and serves as a multi-type adapter item. Nothing here parses the times or checks that the start
 * comes before the end.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/** One timed strategy; opat/rgat are temperatures x10. type is the adapter item type. */
public class VentilationAutoControllerDetailsBean implements MultiItemEntity, Serializable {
    private String startTime;
    private String endTime;
    private double opat;
    private double rgat;
    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getOpat() {
        return opat;
    }

    public void setOpat(double opat) {
        this.opat = opat;
    }

    public double getRgat() {
        return rgat;
    }

    public void setRgat(double rgat) {
        this.rgat = rgat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
