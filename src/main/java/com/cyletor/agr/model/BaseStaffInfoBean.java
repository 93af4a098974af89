/*
 * Holds a person's id, realName, mobile number and an integer review status through plain getters
 * and setters; the class gives reviewStatus no named values, and it reads as 0 when unset.
 */
package com.cyletor.agr.model;

public class BaseStaffInfoBean {
    private int id;
    private String realName;
    private String mobile;
    private int reviewStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
