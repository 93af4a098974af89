/*
 * Holds a system notice's show flag, integer type, end time, title, description, image reference
 * and link.
 */
package com.cyletor.agr.model;

public class SystemNoticeModel {
    /**
     * The flag is false until set, so a notice that was never set reads as hidden.
     */
    private boolean show;
    private int type;
    /**
     * The end time is a long whose unit is not stated here; this class never compares it with a
     * clock.
     */
    private long endTime;
    private String title;
    private String desc;
    private String imgUrl;
    private String url;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
