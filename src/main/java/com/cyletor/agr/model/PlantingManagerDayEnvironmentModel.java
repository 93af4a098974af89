/*
 * Holds two lists, diseases and environments. Each disease pairs an int diseaseId with a
 * diseasesName, and each environment entry gives an elementKey, elementName and elementUnit with a
 * minValue and maxValue.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingManagerDayEnvironmentModel {
    /**
     * Both lists are null until set, and an empty list is a separate state from a missing one.
     */
    private List<DiseasesBean> diseases;
    private List<EnvironmentsBean> environments;

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<DiseasesBean> diseases) {
        this.diseases = diseases;
    }

    public List<EnvironmentsBean> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<EnvironmentsBean> environments) {
        this.environments = environments;
    }

    public static class DiseasesBean {
        /**
         * diseaseId is a primitive int, so an absent id reads as 0.
         */
        private int diseaseId;
        private String diseasesName;

        public int getDiseaseId() {
            return diseaseId;
        }

        public void setDiseaseId(int diseaseId) {
            this.diseaseId = diseaseId;
        }

        public String getDiseasesName() {
            return diseasesName;
        }

        public void setDiseasesName(String diseasesName) {
            this.diseasesName = diseasesName;
        }
    }

    public static class EnvironmentsBean {
        /**
         * elementKey is a String; duplicates are not prevented, since the list holds entries as
         * given.
         */
        private String elementKey;
        private String elementName;
        private String elementUnit;
        /**
         * minValue and maxValue are boxed Double, so either may be null when absent, and unboxing
         * a null one into a double throws NullPointerException; nothing checks that minValue is at
         * most maxValue.
         */
        private Double minValue;
        private Double maxValue;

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

        public String getElementUnit() {
            return elementUnit;
        }

        public void setElementUnit(String elementUnit) {
            this.elementUnit = elementUnit;
        }

        public Double getMinValue() {
            return minValue;
        }

        public void setMinValue(Double minValue) {
            this.minValue = minValue;
        }

        public Double getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(Double maxValue) {
            this.maxValue = maxValue;
        }
    }
}
