/*
 * Carries one reply record, made of string fields for dates, review data, growth trend and three
 * name and value extension slots, plus a SiProcessDTO object and a list of ReplyInfoListModel
 * entries. It implements Parcelable, and the Parcel constructor reads exactly what writeToParcel
 * writes, in the same order. That stream mixes three Parcel encodings: plain strings, Java
 * serialization for siProcess, and a typed list for the entries. The getters and setters pass
 * fields through unchanged.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogReplys implements Parcelable {
    /**
     * id	string	记录id
     */
    private String id;
    /**
     * createDate	string	记录时间 (测量的数据时间)
     */
    private String createDate;
    /**
     * checkUserDate	string	审核时间
     */
    private String checkUserDate;
    /**
     * createUser	string	总结来源 0 系统 1 人工
     */
    private String createUser;
    /**
     * check	string	审核信息
     */
    private String check;
    /**
     * checkDate	string	审核时间
     */
    private String checkDate;
    /**
     * dateNow	string	当前日期
     */
    private String dateNow;
    /**
     * growthTrend	string	长势
     */
    private String growthTrend;
    /**
     * ext1	string	扩展1
     */
    private String ext1;
    /**
     * ext1Name	string	扩展1名称
     */
    private String ext1Name;
    /**
     * ext2Name	string	扩展2名称
     */
    private String ext2Name;
    /**
     * ext2	string	扩展2
     */
    private String ext2;
    /**
     * ext3	string	扩展3
     */
    private String ext3;
    /**
     * ext3Name	string	扩展3名称
     */
    private String ext3Name;

    /**
     * siProcess	json	生育期对象
     */
    private SiProcessDTO siProcess;
    /**
     * Entries are ReplyInfoListModel objects, read and written through that class's own CREATOR
     * and writeToParcel, so that class has to stay Parcelable for this one to work.
     */
    private List<ReplyInfoListModel> logReplyInfos;

    /**
     * Fourteen strings come first, then siProcess, then the list. The read order has to match
     * writeToParcel field for field, including ext2Name coming before ext2, or values land in the
     * wrong fields.
     */
    protected LogReplys(Parcel in) {
        id = in.readString();
        createDate = in.readString();
        checkUserDate = in.readString();
        createUser = in.readString();
        check = in.readString();
        checkDate = in.readString();
        dateNow = in.readString();
        growthTrend = in.readString();
        ext1 = in.readString();
        ext1Name = in.readString();
        ext2Name = in.readString();
        ext2 = in.readString();
        ext3 = in.readString();
        ext3Name = in.readString();
        // readSerializable returns a plain Object, hence the cast, and a siProcess that was null
        // when written comes back as null.
        siProcess = (SiProcessDTO) in.readSerializable();
        // A null list is written as a length of -1 and comes back as null, not as an empty list.
        logReplyInfos = in.createTypedArrayList(ReplyInfoListModel.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createDate);
        dest.writeString(checkUserDate);
        dest.writeString(createUser);
        dest.writeString(check);
        dest.writeString(checkDate);
        dest.writeString(dateNow);
        dest.writeString(growthTrend);
        dest.writeString(ext1);
        dest.writeString(ext1Name);
        dest.writeString(ext2Name);
        dest.writeString(ext2);
        dest.writeString(ext3);
        dest.writeString(ext3Name);
        // writeSerializable requires SiProcessDTO to be Serializable, and it writes that object's
        // whole graph with Java serialization, which is far bulkier than the plain string writes
        // around it.
        dest.writeSerializable(siProcess);
        dest.writeTypedList(logReplyInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SiProcessDTO getSiProcess() {
        return siProcess;
    }

    public void setSiProcess(SiProcessDTO siProcess) {
        this.siProcess = siProcess;
    }

    public String getDateNow() {
        return dateNow;
    }

    public void setDateNow(String dateNow) {
        this.dateNow = dateNow;
    }

    public String getCheckUserDate() {
        return checkUserDate;
    }

    public void setCheckUserDate(String checkUserDate) {
        this.checkUserDate = checkUserDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getGrowthTrend() {
        return growthTrend;
    }

    public void setGrowthTrend(String growthTrend) {
        this.growthTrend = growthTrend;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt1Name() {
        return ext1Name;
    }

    public void setExt1Name(String ext1Name) {
        this.ext1Name = ext1Name;
    }

    public String getExt2Name() {
        return ext2Name;
    }

    public void setExt2Name(String ext2Name) {
        this.ext2Name = ext2Name;
    }

    public String getExt3Name() {
        return ext3Name;
    }

    public void setExt3Name(String ext3Name) {
        this.ext3Name = ext3Name;
    }

    public List<ReplyInfoListModel> getLogReplyInfos() {
        return logReplyInfos;
    }

    public void setLogReplyInfos(List<ReplyInfoListModel> logReplyInfos) {
        this.logReplyInfos = logReplyInfos;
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

    /**
     * Follows the usual CREATOR contract, where the framework finds it by name. MngDetailDTO also
     * rebuilds its logReplys list through this field.
     */
    public static final Creator<LogReplys> CREATOR = new Creator<LogReplys>() {
        @Override
        public LogReplys createFromParcel(Parcel in) {
            return new LogReplys(in);
        }

        @Override
        public LogReplys[] newArray(int size) {
            return new LogReplys[size];
        }
    };

    /**
     * The nested siProcess and list are concatenated in, so their own toString output appears
     * inline.
     */
    @Override
    public String toString() {
        return "LogReplys{" +
                "id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", checkUserDate='" + checkUserDate + '\'' +
                ", createUser='" + createUser + '\'' +
                ", check='" + check + '\'' +
                ", checkDate='" + checkDate + '\'' +
                ", dateNow='" + dateNow + '\'' +
                ", growthTrend='" + growthTrend + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", ext1Name='" + ext1Name + '\'' +
                ", ext2Name='" + ext2Name + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext3Name='" + ext3Name + '\'' +
                ", siProcess=" + siProcess +
                ", logReplyInfos=" + logReplyInfos +
                '}';
    }
}
