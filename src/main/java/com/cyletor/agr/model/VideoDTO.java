/*
 * Pairs a video id with a video image string through plain getters and setters; toString wraps
 * both values in single quotes, so an unset field prints as 'null' in quotes.
 */
package com.cyletor.agr.model;

public class VideoDTO {
    private String videoId;

    private String videoImage;


    public String getVideoId() {
        return videoId;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "VideoDTO{" +
                "videoId='" + videoId + '\'' +
                ", videoImage='" + videoImage + '\'' +
                '}';
    }
}
