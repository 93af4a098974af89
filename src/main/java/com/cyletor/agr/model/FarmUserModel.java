/*
 * Mutable user model with three text fields: id, name and username. Nothing checks or relates
 * them, so name and username may differ or be null.
 */
package com.cyletor.agr.model;

public class FarmUserModel {
    private String id;
    private String name;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
