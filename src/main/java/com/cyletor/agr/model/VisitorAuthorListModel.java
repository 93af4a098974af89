/*
 * Groups VisitorLandModel entries into two separate lists, one held as authorizedBlock and one as
 * unauthorizedLandBlock, through plain getters and setters. Either list stays null until its
 * setter is called. toString prints both lists, and each element appears through
 * VisitorLandModel's own toString.
 */
package com.cyletor.agr.model;

import java.util.List;

public class VisitorAuthorListModel {
    private List<VisitorLandModel> authorizedBlock;
    private List<VisitorLandModel> unauthorizedLandBlock;

    public List<VisitorLandModel> getAuthorizedBlock() {
        return authorizedBlock;
    }

    public void setAuthorizedBlock(List<VisitorLandModel> authorizedBlock) {
        this.authorizedBlock = authorizedBlock;
    }

    public List<VisitorLandModel> getUnauthorizedLandBlock() {
        return unauthorizedLandBlock;
    }

    public void setUnauthorizedLandBlock(List<VisitorLandModel> unauthorizedLandBlock) {
        this.unauthorizedLandBlock = unauthorizedLandBlock;
    }

    @Override
    public String toString() {
        return "VisitorAuthorListModel{" +
                "authorizedBlock=" + authorizedBlock +
                ", unauthorizedLandBlock=" + unauthorizedLandBlock +
                '}';
    }
}
