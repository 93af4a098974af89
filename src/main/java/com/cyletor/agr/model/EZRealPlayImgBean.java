/*
 * Pairs a pic string with an insertTime string, both null until set; the time is text, so ordering
 * by it needs parsing.
 */
package com.cyletor.agr.model;

public class EZRealPlayImgBean {
    private String pic;
    private String insertTime;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }
}
