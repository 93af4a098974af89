/*
 * Mutable model of one farming content entry: an int id, a name and the content text, with plain
 * getters and setters.
 */
package com.cyletor.agr.model;

public class FarmingContentModel {
    private int id;
    private String name;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
