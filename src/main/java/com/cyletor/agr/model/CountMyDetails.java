/*
 * Five int counters, each with a getter and setter that store and return it unchanged.
 */
package com.cyletor.agr.model;

/**
 * 我的界面点击数量的bean类
 */

public class CountMyDetails {

    /**
     * fsNum : 3
     * message : 0
     * isCollegeExpert : 0
     * followNum : 0
     * guestNum : 0
     */
    private int fsNum;
    /**
     * Because these are primitives, they read 0 when never set, so an absent value cannot be told
     * apart from a real zero. isCollegeExpert is an int as well, so a caller must compare it with
     * a number rather than test it as a boolean.
     */
    private int message;
    private int isCollegeExpert;
    private int followNum;
    private int guestNum;

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFsNum() {
        return fsNum;
    }

    public void setFsNum(int fsNum) {
        this.fsNum = fsNum;
    }

    public int getGuestNum() {
        return guestNum;
    }

    public void setGuestNum(int guestNum) {
        this.guestNum = guestNum;
    }

    public int getIsCollegeExpert() {
        return isCollegeExpert;
    }

    public void setIsCollegeExpert(int isCollegeExpert) {
        this.isCollegeExpert = isCollegeExpert;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
