/*
 * Holds one person's share of working time: a numeric user id, a name, hours as a double and an
 * isWorker value.
 */
package com.cyletor.agr.model;

public class ManpowerReportBean {
    private int userId;
    private String userName;
    private double workHour;
    /**
     * Typed as Object, so it holds whatever was assigned, including null, and callers must check
     * its runtime type before using it as a flag or a number.
     */
    private Object isWorker;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    public Object getIsWorker() {
        return isWorker;
    }

    public void setIsWorker(Object isWorker) {
        this.isWorker = isWorker;
    }

    @Override
    public String toString() {
        return "ManpowerReportBean{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", workHour=" + workHour +
                ", isWorker=" + isWorker +
                '}';
    }
}
