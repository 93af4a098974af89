/*
 * Holds the title, introduction text, image URL and video URL of one topic as Strings with plain
 * accessors.
 */
package com.cyletor.agr.model;

public class CollegeTopicBean {
    private String title;
    private String introduce;
    /**
     * Both URLs are raw strings; nothing here checks that they are well formed or non-null, so
     * code loading the media must handle null.
     */
    private String imageUrl;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
