/*
 * Overrides getLocation to return the inherited location as a String, passing null through, and
 * adds the crop list and media list as plain fields with accessors.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** Detail of one EncyclopediaBean entry, plus the crops it affects and its pictures. */
public class EncyclopediaDetail extends EncyclopediaBean {
    private List<CropMapVOListBean> cropMapVOList;
    private List<LocalMedia> urls;

    @Override
    public String getLocation() {
        // The inherited value is converted with toString, so whatever the superclass getter
        // returns comes back in its string form; null is returned directly rather than
        // dereferenced. The superclass getter is called twice, once for the check and once for the
        // conversion.
        return super.getLocation() == null ? null : super.getLocation().toString();
    }

    public List<CropMapVOListBean> getCropMapVOList() {
        return cropMapVOList;
    }

    public void setCropMapVOList(List<CropMapVOListBean> cropMapVOList) {
        this.cropMapVOList = cropMapVOList;
    }

    public List<LocalMedia> getUrls() {
        return urls;
    }

    public void setUrls(List<LocalMedia> urls) {
        this.urls = urls;
    }

    public static class CropMapVOListBean {
        private String cropName;

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }
    }
}
