/*
 * Describes a staff member by user id and nickname, with flags for plot-admin status and
 * selection.
 */
package com.cyletor.agr.model;

public class StaffBean {
    private String userId;
    private String nickname;
    private boolean hasPlotAdmin;
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The accessor keeps the is-prefix, giving the form isHasPlotAdmin; both flags default to
     * false.
     */
    public boolean isHasPlotAdmin() {
        return hasPlotAdmin;
    }

    public void setHasPlotAdmin(boolean hasPlotAdmin) {
        this.hasPlotAdmin = hasPlotAdmin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
