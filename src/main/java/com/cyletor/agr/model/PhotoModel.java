/*
 * Holds one photoUrl String; getItemType returns 1 for every instance, so a multi-type adapter
 * always uses the view type registered for 1.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoModel implements MultiItemEntity {
    private String photoUrl;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
