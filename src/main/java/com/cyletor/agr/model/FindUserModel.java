/*
 * Mutable model holding a username and a mobile value, both text and unchecked.
 */
package com.cyletor.agr.model;

public class FindUserModel {
    private String username;
    private String mobile;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
