/*
 * Carries one expert reply record (ids, check date, state, a reply flag, user log entries, control
 * logs, averaged statistics and a reply) and lets Android pass it between components as a Parcel.
 * The Parcel constructor and writeToParcel form one format: the constructor reads fields back in
 * exactly the order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both together. controlLogs and averageDatas are not part of that format, so an instance
 * rebuilt through CREATOR has both set to null.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpertReplyListModel implements Parcelable {
    private String id;
    private String checkDate;
    private String state;
    private String langId;
    private String soId;
    private Integer isReplied;
    private List<UserLogInfos> userLogInfosDto;
    private List<ControlHistoryModel> controlLogs;//控制记录
    private List<IotDateSummaryModel> averageDatas;//历史统计平均
    private LogReplys siLogReply;

    /**
     * Read order must mirror writeToParcel: five strings, the isReplied presence byte and its
     * value, the user log list, then the reply. Any mismatch shifts every later read.
     */
    protected ExpertReplyListModel(Parcel in) {
        id = in.readString();
        checkDate = in.readString();
        state = in.readString();
        langId = in.readString();
        soId = in.readString();
        // A zero byte marks a null isReplied, and no int follows it. Any other byte is followed by
        // the int value.
        if (in.readByte() == 0) {
            isReplied = null;
        } else {
            isReplied = in.readInt();
        }
        userLogInfosDto = in.createTypedArrayList(UserLogInfos.CREATOR);
        siLogReply = in.readParcelable(LogReplys.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(checkDate);
        parcel.writeString(state);
        parcel.writeString(langId);
        parcel.writeString(soId);
        // Integer can be null but Parcel.writeInt cannot take null, so a presence byte goes first.
        // A null value writes a single 0, while isReplied = 1 writes byte 1 and then int 1.
        if (isReplied == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isReplied);
        }
        parcel.writeTypedList(userLogInfosDto);
        // The flags argument is passed on to the nested reply, so its own writeToParcel sees the
        // same flags.
        parcel.writeParcelable(siLogReply, i);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors that need special handling.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR. The framework calls createFromParcel to rebuild an
     * instance and newArray to size arrays of them.
     */
    public static final Creator<ExpertReplyListModel> CREATOR = new Creator<ExpertReplyListModel>() {
        @Override
        public ExpertReplyListModel createFromParcel(Parcel in) {
            return new ExpertReplyListModel(in);
        }

        @Override
        public ExpertReplyListModel[] newArray(int size) {
            return new ExpertReplyListModel[size];
        }
    };

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getSoId() {
        return soId;
    }

    public void setSoId(String soId) {
        this.soId = soId;
    }

    public Integer getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(Integer isReplied) {
        this.isReplied = isReplied;
    }

    public LogReplys getSiLogReply() {
        return siLogReply;
    }

    public void setSiLogReply(LogReplys siLogReply) {
        this.siLogReply = siLogReply;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<UserLogInfos> getUserLogInfosDto() {
        return userLogInfosDto;
    }

    public void setUserLogInfosDto(List<UserLogInfos> userLogInfosDto) {
        this.userLogInfosDto = userLogInfosDto;
    }

    public List<ControlHistoryModel> getControlLogs() {
        return controlLogs;
    }

    public void setControlLogs(List<ControlHistoryModel> controlLogs) {
        this.controlLogs = controlLogs;
    }

    public List<IotDateSummaryModel> getAverageDatas() {
        return averageDatas;
    }

    public void setAverageDatas(List<IotDateSummaryModel> averageDatas) {
        this.averageDatas = averageDatas;
    }

    @Override
    public String toString() {
        return "ExpertReplyListModel{" +
                "id='" + id + '\'' +
                ", checkDate='" + checkDate + '\'' +
                ", state='" + state + '\'' +
                ", langId='" + langId + '\'' +
                ", soId='" + soId + '\'' +
                ", isReplied=" + isReplied +
                ", userLogInfosDto=" + userLogInfosDto +
                ", controlLogs=" + controlLogs +
                ", averageDatas=" + averageDatas +
                ", siLogReply=" + siLogReply +
                '}';
    }
}
