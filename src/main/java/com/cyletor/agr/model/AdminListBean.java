/*
 * Carries a detail name with two integer codes, type and typeId, through plain getters and
 * setters; the class gives the codes no meaning, and an unset code reads as 0.
 */
package com.cyletor.agr.model;

public class AdminListBean {
    private String detailName;
    private int type;
    private int typeId;

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
