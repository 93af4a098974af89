/*
 * Stand-in for PlayerBase's DataSource: what to play (a URL or file path in data) with an id and a title.
 */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {

    private long id;
    private String data;
    private String title;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
