/*
 * Holds one item of ten fields that can be passed between Android components as a Parcelable.
 * writeToParcel writes the two ints and then the eight Strings in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. The public
 * no-argument constructor leaves every field at its default for filling through setters.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A banner or news item; type 1 opens url in a web page, type 2 has a video. */
public class MultiMediaBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String topicTitle;
    private String topicImage;
    private String videoUrl;
    private String videoImage;

    public MultiMediaBean() {
    }

    /**
     * Each read must match the write order in writeToParcel one for one; adding, removing or
     * swapping a field on one side only shifts every later value into the wrong field.
     */
    protected MultiMediaBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        topicTitle = in.readString();
        topicImage = in.readString();
        videoUrl = in.readString();
        videoImage = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content the Parcelable
     * contract flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null, since Parcel.writeString and readString carry null through; flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(topicTitle);
        dest.writeString(topicImage);
        dest.writeString(videoUrl);
        dest.writeString(videoImage);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<MultiMediaBean> CREATOR = new Creator<MultiMediaBean>() {
        @Override
        public MultiMediaBean createFromParcel(Parcel in) {
            return new MultiMediaBean(in);
        }

        @Override
        public MultiMediaBean[] newArray(int size) {
            return new MultiMediaBean[size];
        }
    };
}
