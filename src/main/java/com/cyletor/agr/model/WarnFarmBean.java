/*
 * Holds one message record (a string id, a long messageTopicId, an int contentType, content and
 * creation-time strings) plus read and selection flags, and passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor behind CREATOR walk the fields in the same
 * order, so the two must change together.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WarnFarmBean implements Parcelable {
    private String id;
    private long messageTopicId;
    private int contentType;
    private String content;
    private String createTime;
    private boolean hasRead;
    /**
     * Parceled along with the data fields, so a copy rebuilt from a Parcel keeps its selection
     * state.
     */
    private boolean select;

    public WarnFarmBean() {
    }

    protected WarnFarmBean(Parcel in) {
        id = in.readString();
        // readLong must pair with writeLong; reading it as an int would shift every later field.
        messageTopicId = in.readLong();
        contentType = in.readInt();
        content = in.readString();
        createTime = in.readString();
        // Booleans travel as bytes: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        hasRead = in.readByte() != 0;
        select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMessageTopicId() {
        return messageTopicId;
    }

    public void setMessageTopicId(long messageTopicId) {
        this.messageTopicId = messageTopicId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(messageTopicId);
        dest.writeInt(contentType);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeByte((byte) (hasRead ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public static final Creator<WarnFarmBean> CREATOR = new Creator<WarnFarmBean>() {
        @Override
        public WarnFarmBean createFromParcel(Parcel in) {
            return new WarnFarmBean(in);
        }

        @Override
        public WarnFarmBean[] newArray(int size) {
            return new WarnFarmBean[size];
        }
    };
}
