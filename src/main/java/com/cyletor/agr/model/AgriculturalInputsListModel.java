/*
 * Holds one list entry of five strings with a getter and setter each and no logic; the class does
 * not check, trim or combine them, so any field can be null when it is not set, and callers that
 * display them must handle that case.
 */
package com.cyletor.agr.model;

public class AgriculturalInputsListModel {
    private String name;
    private String img;
    private String introduce;
    private String theMain;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTheMain() {
        return theMain;
    }

    public void setTheMain(String theMain) {
        this.theMain = theMain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
