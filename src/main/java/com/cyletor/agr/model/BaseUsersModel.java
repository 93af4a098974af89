/*
 * Wraps a single UsersModel under userInfo, exposed through one getter and setter pair.
 */
package com.cyletor.agr.model;

public class BaseUsersModel {
    UsersModel userInfo;

    public UsersModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UsersModel userInfo) {
        this.userInfo = userInfo;
    }
}
