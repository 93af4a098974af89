/*
 * Holds a single image URL string with a getter and setter.
 */
package com.cyletor.agr.model;

public class ImgBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
