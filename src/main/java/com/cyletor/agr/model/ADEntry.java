package com.cyletor.agr.model;

/** One ticker line: front and back texts, url opened when the line is tapped. */
public class ADEntry {
    private String front;
    private String back;
    private String url;

    public ADEntry(String front, String back, String url) {
        this.front = front;
        this.back = back;
        this.url = url;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
