/*
 * Holds a plot name, a crop name and two lists, of AtLinesBean and InsectLevelsBean, behind plain
 * getters and setters.
 */
package com.cyletor.agr.model;

import java.util.List;

public class AtCurveBean {
    private String plotName;
    private String cropName;
    /**
     * The lists are stored and returned as given, so a caller that changes a returned list changes
     * this object's list, and either list may be null.
     */
    private List<AtLinesBean> atLines;
    private List<InsectLevelsBean> insectLevels;

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public List<AtLinesBean> getAtLines() {
        return atLines;
    }

    public void setAtLines(List<AtLinesBean> atLines) {
        this.atLines = atLines;
    }

    public List<InsectLevelsBean> getInsectLevels() {
        return insectLevels;
    }

    public void setInsectLevels(List<InsectLevelsBean> insectLevels) {
        this.insectLevels = insectLevels;
    }
}
