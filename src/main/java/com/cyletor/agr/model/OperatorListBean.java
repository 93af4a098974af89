/*
 * Holds an operator entry tied to a gardenId and a plotId, exposing the same two values under two
 * names each. Each of the four setters writes both fields of its pair, so setUserId("7") also
 * makes getOperatorId() return "7".
 */
package com.cyletor.agr.model;

/**
 * @ClassName: OperatorListBean
 * @Description: 作业员列表bean
 */
public class OperatorListBean {

    private int gardenId;
    private String operatorId;
    private String operatorName;
    private int plotId;

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    private String userId;
    private String userName;

    public String getUserName() {
        return userName;
    }

    /**
     * Writing userName here also overwrites operatorName, so the last setter called wins for both.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        this.operatorName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.operatorId = userId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
        this.userId = operatorId;

    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        this.userName = operatorName;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    /**
     * Prints only the user-side names, which match the operator ones when they are set through
     * setters; plotId is shown in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "OperatorListBean{" +
                "gardenId=" + gardenId +
                ", userId='" + userId + '\'' +
                ", plotId='" + plotId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
