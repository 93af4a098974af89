/*
 * Holds one land or greenhouse entry as five strings: id, full name, crop category, greenhouse id
 * and type. It serves as the element type of both lists in VisitorAuthorListModel. Every accessor
 * simply stores or returns its field, except setType, which also writes its argument to the log.
 */
package com.cyletor.agr.model;

import com.socks.library.KLog;

public class VisitorLandModel {

    /**
     * ghouseFullname : GAT001
     * cropCategoryDefine : 草莓
     * ghouseId : 151
     */
    private String id;
    private String ghouseFullname;
    private String cropCategoryDefine;
    private String ghouseId;
    private String type;

    public String getGhouseFullname() {
        return ghouseFullname;
    }

    public void setGhouseFullname(String ghouseFullname) {
        this.ghouseFullname = ghouseFullname;
    }

    public String getCropCategoryDefine() {
        return cropCategoryDefine;
    }

    public void setCropCategoryDefine(String cropCategoryDefine) {
        this.cropCategoryDefine = cropCategoryDefine;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Every call logs the incoming type through KLog at error level before storing it, so each
        // assignment shows up in the log output.
        KLog.e(type);
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "VisitorLandModel{" +
                "id='" + id + '\'' +
                ", ghouseFullname='" + ghouseFullname + '\'' +
                ", cropCategoryDefine='" + cropCategoryDefine + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
