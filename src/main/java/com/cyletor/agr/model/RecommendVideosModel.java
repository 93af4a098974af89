/*
 * Holds one recommended video record as string fields, with page and limit stored beside them, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fourteen
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two lists form a pair that must change together. The no-argument
 * constructor plus the setters serve callers that fill an instance field by field.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优质推荐视频类
 */
public class RecommendVideosModel implements Parcelable {

    private String id;                  //编号
    private String videoName;           //视频名称
    private String videoBrief;          //视频简介
    private String videoImage;          //视频图片
    private String releaseInformation;  //发布信息
    private String videoState;         //视频状态
    private String updateUser;          //更新用户
    private String updateDate;          //更新时间
    private String createDate;          //创建时间
    private String createUser;          //创建用户
    private String videoType;           //视频类型
    private String delFlag;             //删除标志
    /**
     * page and limit are strings like every other field and travel through the parcel with the
     * video data, so a caller must parse them before doing any paging arithmetic.
     */
    private String page;                //当前页
    private String limit;               //每页大小


    /**
     * Reads each string in exactly the order writeToParcel wrote it; a Parcel keeps no field
     * names, so adding, dropping or swapping one read without the matching write shifts every
     * later value into the wrong field.
     */
    protected RecommendVideosModel(Parcel in) {
        id = in.readString();
        videoName = in.readString();
        videoBrief = in.readString();
        videoImage = in.readString();
        releaseInformation = in.readString();
        videoState = in.readString();
        updateUser = in.readString();
        updateDate = in.readString();
        createDate = in.readString();
        createUser = in.readString();
        videoType = in.readString();
        delFlag = in.readString();
        page = in.readString();
        limit = in.readString();
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public RecommendVideosModel() {

    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the object
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<RecommendVideosModel> CREATOR = new Creator<RecommendVideosModel>() {
        @Override
        public RecommendVideosModel createFromParcel(Parcel in) {
            return new RecommendVideosModel(in);
        }

        @Override
        public RecommendVideosModel[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel to fill.
            return new RecommendVideosModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoBrief() {
        return videoBrief;
    }

    public void setVideoBrief(String videoBrief) {
        this.videoBrief = videoBrief;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getReleaseInformation() {
        return releaseInformation;
    }

    public void setReleaseInformation(String releaseInformation) {
        this.releaseInformation = releaseInformation;
    }

    public String getVideoState() {
        return videoState;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, so an id set to null shows as
        // id='null', which looks the same as the string "null".
        return "RecommendVideosModel{" +
                "id='" + id + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoBrief='" + videoBrief + '\'' +
                ", videoImage='" + videoImage + '\'' +
                ", releaseInformation='" + releaseInformation + '\'' +
                ", videoState='" + videoState + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createUser='" + createUser + '\'' +
                ", videoType='" + videoType + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", page='" + page + '\'' +
                ", limit='" + limit + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which fits because every field
        // is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(videoName);
        dest.writeString(videoBrief);
        dest.writeString(videoImage);
        dest.writeString(releaseInformation);
        dest.writeString(videoState);
        dest.writeString(updateUser);
        dest.writeString(updateDate);
        dest.writeString(createDate);
        dest.writeString(createUser);
        dest.writeString(videoType);
        dest.writeString(delFlag);
        dest.writeString(page);
        dest.writeString(limit);
    }
}
