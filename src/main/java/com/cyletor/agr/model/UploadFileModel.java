/*
 * Carries a single imgurl string, returned exactly as last set or null.
 */
package com.cyletor.agr.model;

public class UploadFileModel {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
