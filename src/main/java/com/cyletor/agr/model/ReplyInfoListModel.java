/*
 * Groups a type string with a list of ReplyInfoModel entries and passes both through a Parcel,
 * handing each list element to ReplyInfoModel's own CREATOR.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReplyInfoListModel implements Parcelable {

    /**
     * replyInfo : [{"desc":"发现 3 号补光灯工作中","logType":"red"},{"desc":"发现 2 个通气阀/回液阀开启","logType":"red"},{"desc":"发现 1 个高光谱相机工作中","logType":"red"},{"desc":"该用户不存在","logType":"red"},{"desc":"手机手机密码错误","logType":"red"},{"desc":"发现 2 个生长灯口开启","logType":"red"},{"desc":"发现 1 个喷雾组口开启","logType":"red"},{"desc":"发现 4 个雨帘组口开启","logType":"red"},{"desc":"发现 1 个推杆电机组口开启","logType":"red"},{"desc":"发现 5 个常规控制口开启","logType":"red"}]
     * type : 1
     */

    private String type;
    private List<ReplyInfoModel> replyInfo;

    /**
     * The parcel order is the list first, then type, which is the reverse of the field
     * declarations; only the match with writeToParcel matters, not the declaration order.
     */
    protected ReplyInfoListModel(Parcel in) {
        // createTypedArrayList rebuilds every element through ReplyInfoModel.CREATOR, and a list
        // written as null comes back as null rather than as an empty list.
        replyInfo = in.createTypedArrayList(ReplyInfoModel.CREATOR);
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay ahead of writeString(type) to match the read order in the constructor.
        dest.writeTypedList(replyInfo);
        dest.writeString(type);
    }

    public static final Creator<ReplyInfoListModel> CREATOR = new Creator<ReplyInfoListModel>() {
        @Override
        public ReplyInfoListModel createFromParcel(Parcel in) {
            return new ReplyInfoListModel(in);
        }

        @Override
        public ReplyInfoListModel[] newArray(int size) {
            return new ReplyInfoListModel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ReplyInfoModel> getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(List<ReplyInfoModel> replyInfo) {
        this.replyInfo = replyInfo;
    }

    @Override
    public String toString() {
        // replyInfo prints through List.toString, which calls each ReplyInfoModel's toString in
        // turn.
        return "ReplyInfoListModel{" +
                "replyInfo=" + replyInfo +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }




}
