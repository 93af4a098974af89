/*
 * Extends RecommendFarmingPlanBean with a standard name, a list of environment ranges, one
 * operating template and one standard-plan template, all held by reference. The nested classes
 * define the shapes of those parts. Each getter returns exactly what its setter stored, so a list
 * or template that was never set comes back null.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Version 2 of RecommendFarmingPlanBean: adds the environments and the operating/standard
 * templates.
 */
public class RecommendFarmingPlanV2Bean extends RecommendFarmingPlanBean {
    private String standardName;
    private List<EnvironmentsBean> environments;
    /**
     * Both template fields use the nested classes declared below, not same-named top-level classes
     * in this package.
     */
    private PlantingOperatingTemplateBean plantingOperatingTemplate;
    /**
     * Inside this class, the name PlantingStandardPlanTemplateBean resolves to the nested class at
     * the end of this file, which takes precedence over the top-level class of the same name in
     * this package. The two types are unrelated, so an instance of one cannot be assigned to the
     * other.
     */
    private PlantingStandardPlanTemplateBean plantingStandardPlanTemplate;

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public List<EnvironmentsBean> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<EnvironmentsBean> environments) {
        this.environments = environments;
    }

    public PlantingOperatingTemplateBean getPlantingOperatingTemplate() {
        return plantingOperatingTemplate;
    }

    public void setPlantingOperatingTemplate(PlantingOperatingTemplateBean plantingOperatingTemplate) {
        this.plantingOperatingTemplate = plantingOperatingTemplate;
    }

    public PlantingStandardPlanTemplateBean getPlantingStandardPlanTemplate() {
        return plantingStandardPlanTemplate;
    }

    public void setPlantingStandardPlanTemplate(PlantingStandardPlanTemplateBean plantingStandardPlanTemplate) {
        this.plantingStandardPlanTemplate = plantingStandardPlanTemplate;
    }

    /**
     * Describes one environmental element by key and display name, with an optional allowed range.
     */
    public static class EnvironmentsBean {
        private String elementKey;
        private String elementName;
        /**
         * The bounds are boxed Doubles, so either can be null for an open end; nothing checks that
         * minValue <= maxValue.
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

    public static class PlantingOperatingTemplateBean {
        private String operatingName;
        private String remarks;
        private List<FilesBean> files;
        /**
         * Video entries use the picture-selector library's LocalMedia type and are kept apart from
         * the file list.
         */
        private List<LocalMedia> videoMedia;

        public String getOperatingName() {
            return operatingName;
        }

        public void setOperatingName(String operatingName) {
            this.operatingName = operatingName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public List<LocalMedia> getVideoMedia() {
            return videoMedia;
        }

        public void setVideoMedia(List<LocalMedia> videoMedia) {
            this.videoMedia = videoMedia;
        }

        /**
         * Adds nothing to its empty superclass; it only gives the files list its own element type.
         */
        public static class FilesBean extends PlantingPlanOperatingTemplateFilesBean {
        }
    }

    /**
     * Its details are CropStandardModel.DetailsBean items, whereas the top-level class of the same
     * name holds DetailsBean items from this package.
     */
    public static class PlantingStandardPlanTemplateBean {
        private List<CropStandardModel.DetailsBean> details;

        public List<CropStandardModel.DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<CropStandardModel.DetailsBean> details) {
            this.details = details;
        }
    }
}
