/*
 * Plain holder for an int id, a name and a pic1 string, each stored and returned as given with no
 * checks; strings stay null and id stays 0 until set.
 */
package com.cyletor.agr.model;

public class TopicLandBean {
    private int id;
    private String name;
    private String pic1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }
}
