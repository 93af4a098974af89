/*
 * Mutable model of a user with an id, a nickname and an icon, all kept as text, with plain getters
 * and setters and no checks on any of them.
 */
package com.cyletor.agr.model;

public class ExpertUserInfoBean {
    private String id;
    private String nickname;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
