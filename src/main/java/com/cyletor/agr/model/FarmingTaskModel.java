/*
 * Models a two-level expandable task list: each FarmingTaskModel is a group row keyed by plot
 * name, and its nested FarmingsBean entries are the task rows under it. Both types implement the
 * adapter library's MultiItemEntity. Groups report item type 0 and children report item type 1, so
 * an adapter can choose a row layout per entry. Both types also order themselves by plot name, so
 * groups or tasks can be sorted alphabetically by plot before display. A task's numeric status is
 * turned into a display label on demand rather than stored.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

//二级展开
public class FarmingTaskModel extends FarmingTaskItem<FarmingTaskModel.FarmingsBean> implements Serializable,MultiItemEntity,Comparable<FarmingTaskModel>{

    /**
     * Held only through its getter and setter; it takes no part in ordering, so two groups with
     * different crops but the same plot name compare as equal.
     */
    private String cropName;
    //地块名
    private String plotName;

    /**
     * Orders by plot name, returning 0 when both plot names are equal; a null argument or null
     * plot name on the argument gives 1. This object's plotName must be non-null, or
     * compareTo throws NullPointerException.
     */
    @Override
    public int compareTo(FarmingTaskModel farmingTaskModel) {
        // Uses String.compareTo, which compares UTF-16 code units. For example, "A1" against "A2"
        // gives -1, so "A1" sorts first. Chinese plot names are ordered by code point, not by
        // pronunciation.
        return farmingTaskModel==null||farmingTaskModel.getPlotName()==null?1:this.plotName.compareTo(farmingTaskModel.getPlotName());
    }

    /**
     * One task row under a plot group. Its plot, crop, type, executor and time fields are plain
     * values, and its status label is computed from states.
     */
    public static class FarmingsBean implements Serializable, MultiItemEntity,Comparable<FarmingsBean> {

        /**
         * Not included in toString, so two beans that differ only by id print the same.
         */
        private int id;

        private String calendarId;
        private String cropName;
        private String endTime;
        private String executeTime;
        private String executors;
        private int farmingId;
        private int farmingOperatorId;
        private int farmingTypeId;
        private String farmingTypeName;
        private int plantingId;
        private int plotId;
        private String plotName;
        private String startTime;
        /**
         * Integer status code. getStateName and getStateName2 read it against two different
         * numberings, so the same value can give different labels.
         */
        private int states;
        private int taskType;
        /**
         * Element type is left open, so callers must cast each element to whatever type the list
         * actually holds.
         */
        private List<?> operatorUserIds;
        private int farmingTaskType;
        //显示状态
        private String stateName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStateName() {
            // Maps codes 0 to 6 to labels. Any other value, including negative numbers, falls back
            // to the same label as 0. For example, states = 2 returns "已接收".
            switch (states){
                case 0:
                    return "未开始";
                case 1:
                    return "待接收";
                case 2:
                    return "已接收";
                case 3:
                    return "已逾期";
                case 4:
                    return "已完成";
                case 5:
                    return "已逾期完成";
                case 6:
                    return "已考核";
                default:
                    return "未开始";
            }
        }

        public String getStateName2() {
            // Uses a second numbering, shifted against getStateName. For example, states = 2
            // returns "已逾期" here, and states = 1 returns "进行中". Unknown codes again fall back to
            // the label for 0. The caller must pick the variant that matches how states was
            // filled.
            switch (states){
                case 0:
                    return "未开始";
                case 1:
                    return "进行中";
                case 2:
                    return "已逾期";
                case 3:
                    return "已完成";
                case 4:
                    return "逾期完成";
                case 5:
                    return "已考核";
                default:
                    return "未开始";
            }
        }
        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getCalendarId() {
            return calendarId;
        }

        public void setCalendarId(String calendarId) {
            this.calendarId = calendarId;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExecuteTime() {
            return executeTime;
        }

        public void setExecuteTime(String executeTime) {
            this.executeTime = executeTime;
        }

        public String getExecutors() {
            return executors;
        }

        public void setExecutors(String executors) {
            this.executors = executors;
        }

        public int getFarmingId() {
            return farmingId;
        }

        public void setFarmingId(int farmingId) {
            this.farmingId = farmingId;
        }

        public int getFarmingOperatorId() {
            return farmingOperatorId;
        }

        public void setFarmingOperatorId(int farmingOperatorId) {
            this.farmingOperatorId = farmingOperatorId;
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

        public int getPlantingId() {
            return plantingId;
        }

        public void setPlantingId(int plantingId) {
            this.plantingId = plantingId;
        }

        public int getPlotId() {
            return plotId;
        }

        public void setPlotId(int plotId) {
            this.plotId = plotId;
        }

        public String getPlotName() {
            return plotName;
        }

        public void setPlotName(String plotName) {
            this.plotName = plotName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public List<?> getOperatorUserIds() {
            return operatorUserIds;
        }

        public void setOperatorUserIds(List<?> operatorUserIds) {
            this.operatorUserIds = operatorUserIds;
        }

        public int getFarmingTaskType() {
            return farmingTaskType;
        }

        public void setFarmingTaskType(int farmingTaskType) {
            this.farmingTaskType = farmingTaskType;
        }

        /**
         * Same rule as the group compareTo: ordered by plotName, 0 for an equal plotName.
         * This object's plotName must not be null.
         */
        @Override
        public int compareTo(FarmingsBean farmingsBean) {
            // For example, a bean with plotName "B" compared to one with "A" gives 1, so "A" sorts
            // first. Equal plot names give 0, so a stable sort such as Collections.sort keeps
            // tasks of one plot in their existing order.
            return farmingsBean==null||farmingsBean.getPlotName()==null?1:this.plotName.compareTo(farmingsBean.getPlotName());
        }

        @Override
        public String toString() {
            return "FarmingsBean{" +
                    "calendarId='" + calendarId + '\'' +
                    ", cropName='" + cropName + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", executeTime='" + executeTime + '\'' +
                    ", executors='" + executors + '\'' +
                    ", farmingId=" + farmingId +
                    ", farmingOperatorId=" + farmingOperatorId +
                    ", farmingTypeId=" + farmingTypeId +
                    ", farmingTypeName='" + farmingTypeName + '\'' +
                    ", plantingId=" + plantingId +
                    ", plotId=" + plotId +
                    ", plotName='" + plotName + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", states=" + states +
                    ", taskType=" + taskType +
                    ", operatorUserIds=" + operatorUserIds +
                    ", farmingTaskType=" + farmingTaskType +
                    ", stateName='" + stateName + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            // Child rows report 1 and groups report 0. These values must stay distinct, or the
            // adapter would inflate the same layout for both.
            return 1;
        }


    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    @Override
    public int getItemType() {
        // Group rows report 0, setting them apart from task rows, which report 1.
        return 0;
    }

    /**
     * The only constructor, so every group is built with a plot name. A null here later makes
     * compareTo on this instance throw NullPointerException.
     */
    public FarmingTaskModel(String plotName) {
        this.plotName = plotName;
    }

    @Override
    public int getLevel() {
        // Level 0 marks the group as the top of the two-level list.
        return 0;
    }

    @Override
    public String toString() {
        return "FarmingTaskModel{" +
                "cropName='" + cropName + '\'' +
                ", plotName='" + plotName + '\'' +
                '}';
    }
}
