/*
 * Describes one operation entry. It holds an id and currentDay, a farming type and two template
 * references, each stored as an id plus a name, two remark strings, a nested
 * PlantingStandardPlanTemplateBean and a list of template files. All state sits in private fields
 * behind plain getters and setters, and no code ties the ids to the names or to the nested
 * template object.
 */
package com.cyletor.agr.model;

import java.util.List;

public class OperationsBean {

    /**
     * The int fields start at 0, so an id of 0 can mean either unset or a real value of 0.
     */
    private int id;
    private int currentDay;
    /**
     * The farming type is kept as an id plus a separate name; setting one leaves the other
     * unchanged.
     */
    private int farmingTypeId;
    private String farmingTypeName;
    private int plantingPlanOperatingTemplateId;
    private String plantingPlanOperatingTemplateName;
    /**
     * This id and name are stored apart from the plantingStandardPlanTemplate object below, and
     * setting any one of the three leaves the other two as they were.
     */
    private int plantingStandardPlanTemplateId;
    private String plantingStandardPlanTemplateName;
    /**
     * remarks and farmingRemarks are separate Strings, each with its own accessors, and neither
     * falls back to the other when it is null.
     */
    private String remarks;
    private PlantingStandardPlanTemplateBean plantingStandardPlanTemplate;
    private String farmingRemarks;
    /**
     * Null until set; the getter returns this same list, so a caller that edits it changes the
     * bean's contents.
     */
    private List<PlantingPlanOperatingTemplateFilesBean> plantingPlanOperatingTemplateFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getFarmingTypeId() {
        return farmingTypeId;
    }

    public void setFarmingTypeId(int farmingTypeId) {
        this.farmingTypeId = farmingTypeId;
    }

    public String getFarmingTypeName() {
        return farmingTypeName;
    }

    public void setFarmingTypeName(String farmingTypeName) {
        this.farmingTypeName = farmingTypeName;
    }

    public int getPlantingPlanOperatingTemplateId() {
        return plantingPlanOperatingTemplateId;
    }

    public void setPlantingPlanOperatingTemplateId(int plantingPlanOperatingTemplateId) {
        this.plantingPlanOperatingTemplateId = plantingPlanOperatingTemplateId;
    }

    public String getPlantingPlanOperatingTemplateName() {
        return plantingPlanOperatingTemplateName;
    }

    public void setPlantingPlanOperatingTemplateName(String plantingPlanOperatingTemplateName) {
        this.plantingPlanOperatingTemplateName = plantingPlanOperatingTemplateName;
    }

    public int getPlantingStandardPlanTemplateId() {
        return plantingStandardPlanTemplateId;
    }

    public void setPlantingStandardPlanTemplateId(int plantingStandardPlanTemplateId) {
        this.plantingStandardPlanTemplateId = plantingStandardPlanTemplateId;
    }

    public String getPlantingStandardPlanTemplateName() {
        return plantingStandardPlanTemplateName;
    }

    public void setPlantingStandardPlanTemplateName(String plantingStandardPlanTemplateName) {
        this.plantingStandardPlanTemplateName = plantingStandardPlanTemplateName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public PlantingStandardPlanTemplateBean getPlantingStandardPlanTemplate() {
        return plantingStandardPlanTemplate;
    }

    public void setPlantingStandardPlanTemplate(PlantingStandardPlanTemplateBean plantingStandardPlanTemplate) {
        this.plantingStandardPlanTemplate = plantingStandardPlanTemplate;
    }

    public String getFarmingRemarks() {
        return farmingRemarks;
    }

    public void setFarmingRemarks(String farmingRemarks) {
        this.farmingRemarks = farmingRemarks;
    }

    public List<PlantingPlanOperatingTemplateFilesBean> getPlantingPlanOperatingTemplateFiles() {
        return plantingPlanOperatingTemplateFiles;
    }

    public void setPlantingPlanOperatingTemplateFiles(List<PlantingPlanOperatingTemplateFilesBean> plantingPlanOperatingTemplateFiles) {
        this.plantingPlanOperatingTemplateFiles = plantingPlanOperatingTemplateFiles;
    }
}
