/*
 * Pairs a user id and name with a selection flag for one entry in a user list.
 */
package com.cyletor.agr.model;

public class PlotUserModel {
    private String userId;
    private String username;
    /**
     * The flag is false by default, and only setSelect changes it.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
