/*
 * Wraps a list of LocalMedia videos as a Parcelable. writeToParcel writes the list as one generic
 * value, and the Parcel constructor reads it back with readValue, so this single field is the
 * whole parcel content.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CropStandardVideoModel implements Parcelable {
    private List<LocalMedia> videoMedia;

    public CropStandardVideoModel() {
    }

    protected CropStandardVideoModel(Parcel in) {
        // The class loader given here must resolve LocalMedia, and the cast is unchecked; a null
        // list written by writeValue comes back as null.
        videoMedia = (List<LocalMedia>) in.readValue(getClass().getClassLoader());
    }

    public List<LocalMedia> getVideoMedia() {
        return videoMedia;
    }

    public void setVideoMedia(List<LocalMedia> videoMedia) {
        this.videoMedia = videoMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(videoMedia);
    }

    public static final Creator<CropStandardVideoModel> CREATOR = new Creator<CropStandardVideoModel>() {
        @Override
        public CropStandardVideoModel createFromParcel(Parcel in) {
            return new CropStandardVideoModel(in);
        }

        @Override
        public CropStandardVideoModel[] newArray(int size) {
            return new CropStandardVideoModel[size];
        }
    };
}
