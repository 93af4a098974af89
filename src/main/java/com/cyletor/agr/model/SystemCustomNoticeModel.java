/*
 * Holds the content for a custom notice: a show flag, title, description, phone, two button labels
 * and a wxurl string.
 */
package com.cyletor.agr.model;

public class SystemCustomNoticeModel {
    private boolean isShow;
    private String title;
    private String desc;
    private String phone;
    private String leftName;
    private String rightName;
    private String wxurl;

    /**
     * For the field isShow, the accessors are named isIsShow and setIsShow; the flag is false
     * until set.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getWxurl() {
        return wxurl;
    }

    public void setWxurl(String wxurl) {
        this.wxurl = wxurl;
    }
}
