/*
 * Wraps one content string, null until set, with a plain getter and setter.
 */
package com.cyletor.agr.model;

public class ContentBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
