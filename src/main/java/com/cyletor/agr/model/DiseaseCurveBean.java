/*
 * Describes one curve for an element: its key and name, a float maximum and minimum, and a list of
 * VosUnitValBean points.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DiseaseCurveBean {
    private String elementKey;
    private String elementName;
    /**
     * Primitive floats default to 0.0, so an unset range reads as 0 to 0; nothing checks that
     * minVal is at most maxVal.
     */
    private float maxVal;
    private float minVal;
    private List<VosUnitValBean> vos;

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public float getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
    }

    public float getMinVal() {
        return minVal;
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
    }

    public List<VosUnitValBean> getVos() {
        return vos;
    }

    public void setVos(List<VosUnitValBean> vos) {
        this.vos = vos;
    }
}
