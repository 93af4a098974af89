/*
 * Holds a plan name, remarks and a list of LocalMedia videos; unlike the nested
 * CropStandardModel.DetailsBean, it is not Parcelable.
 */
package com.cyletor.agr.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DetailsBean {
    private String planName;
    private String remarks;
    /**
     * The list reference is stored and returned as is, so changes made through it show up in this
     * bean.
     */
    private List<LocalMedia> videoMedia;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<LocalMedia> getVideoMedia() {
        return videoMedia;
    }

    public void setVideoMedia(List<LocalMedia> videoMedia) {
        this.videoMedia = videoMedia;
    }
}
