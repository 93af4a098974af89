/*
 * Mutable expert model that can be written into and rebuilt from an Android Parcel. The protected
 * Parcel constructor and writeToParcel must handle the same ten fields in the same order, six
 * Strings then four ints, because a Parcel holds values by position, not by name. CREATOR is the
 * entry point the Parcelable mechanism uses to rebuild instances from that stream.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertV2Bean implements Parcelable {
    private String id;
    private String userId;
    private String expertName;
    private String imageUrl;
    private String introduce;
    private String cropNames;
    /**
     * Kept as an int rather than a boolean; the class attaches no meaning to its values.
     */
    private int isFollow;
    private int fsNum;
    private int likeNum;
    private int orderNum;

    /**
     * Leaves every String null and every int 0; callers fill the fields through the setters.
     */
    public ExpertV2Bean() {
    }

    /**
     * Reads fields in exactly writeToParcel's order. Swapping two reads of the same type silently
     * mixes fields up, and swapping a String with an int misreads the rest of the stream.
     */
    protected ExpertV2Bean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        expertName = in.readString();
        imageUrl = in.readString();
        introduce = in.readString();
        cropNames = in.readString();
        isFollow = in.readInt();
        fsNum = in.readInt();
        likeNum = in.readInt();
        orderNum = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCropNames() {
        return cropNames;
    }

    public void setCropNames(String cropNames) {
        this.cropNames = cropNames;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFsNum() {
        return fsNum;
    }

    public void setFsNum(int fsNum) {
        this.fsNum = fsNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(expertName);
        dest.writeString(imageUrl);
        dest.writeString(introduce);
        dest.writeString(cropNames);
        dest.writeInt(isFollow);
        dest.writeInt(fsNum);
        dest.writeInt(likeNum);
        dest.writeInt(orderNum);
    }

    /**
     * Required public static field for Parcelable; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<ExpertV2Bean> CREATOR = new Creator<ExpertV2Bean>() {
        @Override
        public ExpertV2Bean createFromParcel(Parcel in) {
            return new ExpertV2Bean(in);
        }

        @Override
        public ExpertV2Bean[] newArray(int size) {
            return new ExpertV2Bean[size];
        }
    };
}
