/*
 * Holds userId and username as Strings and isAdmin as an int rather than a boolean, so what each
 * int value means is decided by callers.
 */
package com.cyletor.agr.model;

public class PersonnelListBean {
    private String userId;
    private String username;
    private int isAdmin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }
}
