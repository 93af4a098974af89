/*
 * Carries one operating list entry, made up of a day range, a frequency, an id, a name, remarks
 * and photo and video references, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes eight values in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must always be edited together.
 * getPhotoMedia and getVideoMedia rebuild the stored ReferenceFileBean lists as new LocalMedia
 * lists for the picture library.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OperatingListBean
 * @Description: 作业列表bean类
 */
public class OperatingListBean implements Parcelable {

    private int endDay;
    private int executorFrequency;
    private int id;
    private String operatingName;
    private String remarks;
    private int startDay;
    private List<ReferenceFileBean> photos;
    private List<ReferenceFileBean> videos;

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two int reads would raise no error,
     * but it would silently put, for example, the id value into executorFrequency.
     */
    protected OperatingListBean(Parcel in) {
        endDay = in.readInt();
        executorFrequency = in.readInt();
        id = in.readInt();
        operatingName = in.readString();
        remarks = in.readString();
        startDay = in.readInt();
        // When writeToParcel wrote a null list, createTypedArrayList returns null, so photos and
        // videos can come back null after unparcelling.
        photos = in.createTypedArrayList(ReferenceFileBean.CREATOR);
        videos = in.createTypedArrayList(ReferenceFileBean.CREATOR);
    }

    /**
     * The Parcelable contract needs this object: Android calls createFromParcel to rebuild one
     * instance and newArray to allocate a typed array.
     */
    public static final Creator<OperatingListBean> CREATOR = new Creator<OperatingListBean>() {
        @Override
        public OperatingListBean createFromParcel(Parcel in) {
            return new OperatingListBean(in);
        }

        @Override
        public OperatingListBean[] newArray(int size) {
            return new OperatingListBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(endDay);
        dest.writeInt(executorFrequency);
        dest.writeInt(id);
        dest.writeString(operatingName);
        dest.writeString(remarks);
        dest.writeInt(startDay);
        // Each element is written through its own writeToParcel and later read back with
        // ReferenceFileBean.CREATOR, so the two lists must be written in the same order as the
        // constructor reads them.
        dest.writeTypedList(photos);
        dest.writeTypedList(videos);
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public int getExecutorFrequency() {
        return executorFrequency;
    }

    public void setExecutorFrequency(int executorFrequency) {
        this.executorFrequency = executorFrequency;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperatingName() {
        return operatingName;
    }

    public void setOperatingName(String operatingName) {
        this.operatingName = operatingName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public List<ReferenceFileBean> getPhotos() {
        return photos;
    }

    /**
     * Builds a new list on each call. Each photo's uri becomes a LocalMedia compress path, and
     * nothing else is set on the LocalMedia. A null or empty photos list gives an empty list,
     * never null, and two photos give two entries in the same order.
     */
    public List<LocalMedia> getPhotoMedia() {
        List<LocalMedia> localMedias = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(photos.get(i).getUri());
                localMedias.add(localMedia);
            }
        }
        return localMedias;
    }

    /**
     * Works like getPhotoMedia, but sets two values on each entry: the first-photo uri as the
     * compress path and the video uri as the path. Changing the returned objects has no effect on
     * videos.
     */
    public List<LocalMedia> getVideoMedia() {
        List<LocalMedia> localMedias = new ArrayList<>();
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(videos.get(i).getFirstPhotoUri());
                localMedia.setPath(videos.get(i).getUri());
                localMedias.add(localMedia);
            }
        }
        return localMedias;
    }

    public void setPhotos(List<ReferenceFileBean> photos) {
        this.photos = photos;
    }

    public List<ReferenceFileBean> getVideos() {
        return videos;
    }

    public void setVideos(List<ReferenceFileBean> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "OperatingListBean{" +
                "endDay=" + endDay +
                ", executorFrequency=" + executorFrequency +
                ", id=" + id +
                ", operatingName='" + operatingName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", startDay=" + startDay +
                ", photos=" + photos +
                ", videos=" + videos +
                '}';
    }
}
