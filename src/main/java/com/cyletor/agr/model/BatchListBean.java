/*
 * Holds one batch operation: its control type, command, content text, time and user name, plus a
 * StatusesBean for each device it reached. Each StatusesBean pairs a device name and serial number
 * with an int status and three booleans, fail, finish and type. The class only stores what it is
 * given; nothing here derives fail or finish from status or keeps them consistent with each other.
 */
package com.cyletor.agr.model;

import java.util.List;

public class BatchListBean {
    private int controlType;
    private String operateCmd;
    private String operateContent;
    /**
     * operateTime is kept as a string and is not parsed here.
     */
    private String operateTime;
    private String userName;
    private List<StatusesBean> statuses;

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public String getOperateCmd() {
        return operateCmd;
    }

    public void setOperateCmd(String operateCmd) {
        this.operateCmd = operateCmd;
    }

    public String getOperateContent() {
        return operateContent;
    }

    public void setOperateContent(String operateContent) {
        this.operateContent = operateContent;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<StatusesBean> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<StatusesBean> statuses) {
        this.statuses = statuses;
    }

    /**
     * One device's outcome within the batch; the booleans default to false and the int status to 0
     * until they are set.
     */
    public static class StatusesBean {
        private String equipmentName;
        private String snNumber;
        private int status;
        private boolean fail;
        private boolean finish;
        /**
         * type is a boolean here, unlike the int type fields of other beans, so it can only carry
         * two states.
         */
        private boolean type;

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getSnNumber() {
            return snNumber;
        }

        public void setSnNumber(String snNumber) {
            this.snNumber = snNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isFail() {
            return fail;
        }

        public void setFail(boolean fail) {
            this.fail = fail;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
