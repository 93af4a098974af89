/*
 * Holds a user's id, names, mobile, icon string and an array of CompanyListBean, and can pass
 * between Android components as a Parcelable or through Java serialization. On the Parcel path,
 * writeToParcel writes the six strings and then the array, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Adding or reordering a field needs the same
 * change in both places, or later reads pick up the wrong values.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserInfoBean implements Parcelable, Serializable {
    private String id;
    private String username;
    private String nickname;
    private String realName;
    private String mobile;
    private String iconUrl;
    /**
     * Written with writeTypedArray and rebuilt with createTypedArray, so a null array comes back
     * as null rather than as an empty array.
     */
    private CompanyListBean[] companyList;

    public UserInfoBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: six strings in field order, then the typed array.
     */
    protected UserInfoBean(Parcel in) {
        id = in.readString();
        username = in.readString();
        nickname = in.readString();
        realName = in.readString();
        mobile = in.readString();
        iconUrl = in.readString();
        companyList = in.createTypedArray(CompanyListBean.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public CompanyListBean[] getCompanyList() {
        return companyList;
    }

    public void setCompanyList(CompanyListBean[] companyList) {
        this.companyList = companyList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(iconUrl);
        dest.writeTypedArray(companyList, flags);
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
