/*
 * Holds one greenhouse entry as five strings: two block fields, the greenhouse full name, the crop
 * category and the greenhouse id. The sample shows digits for authorizedBlock and
 * unauthorizedLandBlock, yet both are stored as text, so a caller must parse them before comparing
 * or adding them as numbers. Every getter and setter returns or stores its value unchanged, and
 * toString prints all five fields.
 */
package com.cyletor.agr.model;

public class VisitorAuthorModel {
    /**
     * authorizedBlock : 0
     * ghouseFullname :
     * cropCategoryDefine :
     * ghouseId :
     * unauthorizedLandBlock : 9
     */
    private String authorizedBlock;
    /**
     * These three fields share their names and String type with VisitorLandModel, but here each
     * holds a single value rather than appearing in a list.
     */
    private String ghouseFullname;
    private String cropCategoryDefine;
    private String ghouseId;
    private String unauthorizedLandBlock;

    public String getAuthorizedBlock() {
        return authorizedBlock;
    }

    public void setAuthorizedBlock(String authorizedBlock) {
        this.authorizedBlock = authorizedBlock;
    }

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

    public String getUnauthorizedLandBlock() {
        return unauthorizedLandBlock;
    }

    public void setUnauthorizedLandBlock(String unauthorizedLandBlock) {
        this.unauthorizedLandBlock = unauthorizedLandBlock;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "VisitorAuthorModel{" +
                "authorizedBlock='" + authorizedBlock + '\'' +
                ", ghouseFullname='" + ghouseFullname + '\'' +
                ", cropCategoryDefine='" + cropCategoryDefine + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", unauthorizedLandBlock='" + unauthorizedLandBlock + '\'' +
                '}';
    }
}
