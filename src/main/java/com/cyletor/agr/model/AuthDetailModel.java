/*
 * Carries three strings, ghouseid, visitorsId and type, which are set and read through plain
 * accessors with no validation.
 */
package com.cyletor.agr.model;

public class AuthDetailModel {
    private String ghouseid;
    private String visitorsId;
    private String type;

    /**
     * Each field is printed inside single quotes, so a null value prints as 'null' and cannot be
     * told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "AuthDetailModel{" +
                "ghouseid='" + ghouseid + '\'' +
                ", visitorsId='" + visitorsId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public String getGhouseid() {
        return ghouseid;
    }

    public void setGhouseid(String ghouseid) {
        this.ghouseid = ghouseid;
    }

    public String getVisitorsId() {
        return visitorsId;
    }

    public void setVisitorsId(String visitorsId) {
        this.visitorsId = visitorsId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
