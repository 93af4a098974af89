/*
 * Gathers one farming task's details: type labels, plot and crop, schedule strings, responsible
 * and examining people, workload and picking figures, score, assigned operators, reference files,
 * template properties and two feedback lists. The nested OperatorsBean and FeedbackBean describe
 * each operator and each feedback entry. Every accessor is a plain get or set with no derived
 * values, and list setters keep the caller's list reference. Fields typed int, double or boolean
 * default to zero or false, while the boxed Float and Integer fields stay null until set.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class TaskInfoModel {
    private String farmingTypeName;
    /**
     * The link type and task type are raw integers; this class does not give their values any
     * meaning.
     */
    private int farmingLinkType;
    private int taskType;
    private String plotName;
    private String cropName;
    /**
     * Start, end and completion times are unparsed strings, so ordering them here would be a text
     * comparison.
     */
    private String startTime;
    private String endTime;
    private String completeTime;
    private String remarks;
    private String responsibleName;
    private String examinerName;
    /**
     * The external operator is a single String, separate from the operators list below.
     */
    private String operatorExternal;
    /**
     * The workload estimate is a primitive double, so an unset value reads as 0.0.
     */
    private double assessWorkTime;
    /**
     * Picking amount is a boxed Float, so null means no amount, while 0.0f is a real zero.
     */
    private Float pickingAmount;
    /**
     * The task score is a nullable Integer, so an unscored task returns null rather than 0;
     * unboxing it into an int would throw.
     */
    private Integer score;
    private List<OperatorsBean> operators;
    private List<ReferenceFileBean> files;
    /**
     * Template properties use the PropertyDTOListBean type and are returned as stored.
     */
    private List<PropertyDTOListBean> templateProperties;
    /**
     * Task feedback and progress feedback share the FeedbackBean type; an entry knows which list
     * it came from only through the list that holds it or its own type value.
     */
    private List<FeedbackBean> taskFeedback;
    private List<FeedbackBean> progressFeedback;

    public String getFarmingTypeName() {
        return farmingTypeName;
    }

    public void setFarmingTypeName(String farmingTypeName) {
        this.farmingTypeName = farmingTypeName;
    }

    public int getFarmingLinkType() {
        return farmingLinkType;
    }

    public void setFarmingLinkType(int farmingLinkType) {
        this.farmingLinkType = farmingLinkType;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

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

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    public String getExaminerName() {
        return examinerName;
    }

    public void setExaminerName(String examinerName) {
        this.examinerName = examinerName;
    }

    public String getOperatorExternal() {
        return operatorExternal;
    }

    public void setOperatorExternal(String operatorExternal) {
        this.operatorExternal = operatorExternal;
    }

    public double getAssessWorkTime() {
        return assessWorkTime;
    }

    public void setAssessWorkTime(double assessWorkTime) {
        this.assessWorkTime = assessWorkTime;
    }

    public Float getPickingAmount() {
        return pickingAmount;
    }

    public void setPickingAmount(Float pickingAmount) {
        this.pickingAmount = pickingAmount;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<OperatorsBean> getOperators() {
        return operators;
    }

    public void setOperators(List<OperatorsBean> operators) {
        this.operators = operators;
    }

    public List<ReferenceFileBean> getFiles() {
        return files;
    }

    public void setFiles(List<ReferenceFileBean> files) {
        this.files = files;
    }

    public List<PropertyDTOListBean> getTemplateProperties() {
        return templateProperties;
    }

    public void setTemplateProperties(List<PropertyDTOListBean> templateProperties) {
        this.templateProperties = templateProperties;
    }

    public List<FeedbackBean> getTaskFeedback() {
        return taskFeedback;
    }

    public void setTaskFeedback(List<FeedbackBean> taskFeedback) {
        this.taskFeedback = taskFeedback;
    }

    public List<FeedbackBean> getProgressFeedback() {
        return progressFeedback;
    }

    public void setProgressFeedback(List<FeedbackBean> progressFeedback) {
        this.progressFeedback = progressFeedback;
    }

    /**
     * One operator on the task, with their own accept and completion times and their own nullable
     * score, kept apart from the task-level fields.
     */
    public static class OperatorsBean {
        private String userId;
        private String userName;
        private String acceptTime;
        private String completeTime;
        private Integer score;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }
    }

    /**
     * One feedback entry: an integer type, author id and name, creation time, a progress rate, an
     * optional picking amount, remarks and attached pictures.
     */
    public static class FeedbackBean {
        private int type;
        private String createBy;
        private String username;
        private String createTime;
        /**
         * The progress rate is a plain int with no range check here, so 150 or -5 is stored as
         * given.
         */
        private int progressRate;
        private Float pickingAmount;
        private String remarks;
        /**
         * Pictures use the picture-selector library's LocalMedia type and are held by reference.
         */
        private List<LocalMedia> picFiles;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getProgressRate() {
            return progressRate;
        }

        public void setProgressRate(int progressRate) {
            this.progressRate = progressRate;
        }

        public Float getPickingAmount() {
            return pickingAmount;
        }

        public void setPickingAmount(Float pickingAmount) {
            this.pickingAmount = pickingAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<LocalMedia> getPicFiles() {
            return picFiles;
        }

        public void setPicFiles(List<LocalMedia> picFiles) {
            this.picFiles = picFiles;
        }
    }
}
