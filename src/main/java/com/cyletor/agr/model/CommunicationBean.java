/*
 * Message entry that can travel between Android components as a Parcelable. Fields are filled
 * through setters or rebuilt by CREATOR from a Parcel. The protected constructor must read the
 * fields in the same order that writeToParcel writes them, field for field. getUrlList turns the
 * pipe-separated imagesUrl into LocalMedia items, and collegeAnswerForAppVOList nests parcelable
 * AppVOListModel entries.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言
 */
public class CommunicationBean implements Parcelable {

    private int id;
    private String message;
    private String createTime;
    private String remarks;
    private String userName;
    private String expertMessage;
    private String userImageUrl;
    private int upNum;

    private int discussNum;
    /**
     * isUp travels through the parcel as a single byte, 1 for true and 0 for false; any non-zero
     * byte reads back as true.
     */
    private boolean isUp;
    /**
     * imagesUrl may hold several addresses joined by |, which getUrlList splits apart.
     */
    private String imagesUrl;
    private String videoUrl;
    private List<AppVOListModel> collegeAnswerForAppVOList;

    /**
     * Leaves every field at its default, so the strings and the list start as null until set.
     */
    public CommunicationBean() {
    }

    public int getDiscussNum() {
        return discussNum;
    }

    public void setDiscussNum(int discussNum) {
        this.discussNum = discussNum;
    }

    public boolean isUp() { return isUp; }

    public void setUp(boolean isUp) { this.isUp = isUp; }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExpertMessage() {
        return expertMessage;
    }

    public void setExpertMessage(String expertMessage) {
        this.expertMessage = expertMessage;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<AppVOListModel> getCollegeAnswerForAppVOList() { return collegeAnswerForAppVOList; }

    public void setCollegeAnswerForAppVOList(List<AppVOListModel> collegeAnswerForAppVOList) { this.collegeAnswerForAppVOList = collegeAnswerForAppVOList; }

    /**
     * Android looks up this factory when unparcelling; it delegates to the Parcel constructor and
     * sizes arrays for bulk reads.
     */
    public static final Creator<CommunicationBean> CREATOR = new Creator<CommunicationBean>() {
        @Override
        public CommunicationBean createFromParcel(Parcel in) {
            return new CommunicationBean(in);
        }

        @Override
        public CommunicationBean[] newArray(int size) {
            return new CommunicationBean[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving, adding or removing
     * one read without the matching write shifts every later value into the wrong field.
     */
    protected CommunicationBean(Parcel in) {
        id = in.readInt();
        message = in.readString();
        createTime = in.readString();
        remarks = in.readString();
        userName = in.readString();
        expertMessage = in.readString();
        userImageUrl = in.readString();
        upNum = in.readInt();
        discussNum = in.readInt();
        isUp = in.readByte() != 0;
        imagesUrl = in.readString();
        videoUrl = in.readString();
        // Rebuilds the list through AppVOListModel.CREATOR, matching writeTypedList on the writing
        // side.
        collegeAnswerForAppVOList = in.createTypedArrayList(AppVOListModel.CREATOR);
    }

    /**
     * Builds a fresh list on each call, with one LocalMedia per piece of imagesUrl and that piece
     * as its compress path. For a|b the result holds two items, with paths a and b. When
     * MyTextUtils.isNotNull rejects imagesUrl, the list comes back empty, not null.
     */
    public ArrayList<LocalMedia> getUrlList() {
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        if (MyTextUtils.isNotNull(this.imagesUrl)) {
            // The bar is escaped because String.split takes a regular expression, in which a bare
            // | matches the empty string. Trailing empty pieces are dropped, but an inner empty
            // piece, as in a||b, still yields an item with an empty path.
            String[] urlImg = this.imagesUrl.split("\\|");
            for (int i = 0; i < urlImg.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(urlImg[i]);
                localMediaList.add(localMedia);
            }
        }
        return localMediaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeString(createTime);
        dest.writeString(remarks);
        dest.writeString(userName);
        dest.writeString(expertMessage);
        dest.writeString(userImageUrl);
        dest.writeInt(upNum);
        dest.writeInt(discussNum);
        dest.writeByte((byte) (isUp ? 1 : 0));
        dest.writeString(imagesUrl);
        dest.writeString(videoUrl);
        dest.writeTypedList(collegeAnswerForAppVOList);

    }

    @Override
    public String toString() {
        return "CommunicationBean{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", createTime='" + createTime + '\'' +
                ", remarks='" + remarks + '\'' +
                ", userName='" + userName + '\'' +
                ", expertMessage='" + expertMessage + '\'' +
                ", userImageUrl='" + userImageUrl + '\'' +
                ", upNum=" + upNum +
                ", discussNum=" + discussNum +
                ", isUp=" + isUp +
                ", imagesUrl='" + imagesUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", collegeAnswerForAppVOList=" + collegeAnswerForAppVOList +
                '}';
    }
}
