/*
 * Holds a series of VosBean readings, each a unit string and a value, together with overall maxVal
 * and minVal bounds.
 */
package com.cyletor.agr.model;

import java.util.List;

public class EnvironmentModel {
    /**
     * Boxed Doubles, unlike the floats in DiseaseCurveBean, so missing bounds arrive as null and
     * must be checked before unboxing.
     */
    private Double maxVal;
    private Double minVal;
    private List<VosBean> vos;

    public Double getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(Double maxVal) {
        this.maxVal = maxVal;
    }

    public Double getMinVal() {
        return minVal;
    }

    public void setMinVal(Double minVal) {
        this.minVal = minVal;
    }

    public List<VosBean> getVos() {
        return vos;
    }

    public void setVos(List<VosBean> vos) {
        this.vos = vos;
    }

    public static class VosBean {
        private String unit;
        /**
         * val is also a boxed Double and may be null, so code charting or summing the series must
         * skip or default null entries.
         */
        private Double val;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Double getVal() {
            return val;
        }

        public void setVal(Double val) {
            this.val = val;
        }
    }
}
