/*
 * Wraps two Parcelable records so a notice and its reply can be passed between Android components
 * through a Parcel. DataBean writes its seven strings and then the nested UseradviceReadReplyBean,
 * and its Parcel constructor reads them back in that same order, so the two methods must be
 * changed together. The reply bean is written with writeParcelable and rebuilt through its own
 * CREATOR, which is found through its class loader. The outer class has no members of its own and
 * only groups the two types.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvisoryProposalModel {
    /**
     * One notice; every field is a String except the nested reply, and an unset field stays null.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String adviceSendCategory;
        private String attachment1;
        private String createDate;
        private String noticeContent;
        private String noticeTitle;
        private String status;
        private UseradviceReadReplyBean useradviceReadReply;

        public DataBean() {
        }

        /**
         * Used only by CREATOR; it reads the fields in exactly the order writeToParcel wrote them,
         * since a Parcel carries no field names and a swapped pair would put, for example, the
         * title into the content.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            adviceSendCategory = in.readString();
            attachment1 = in.readString();
            createDate = in.readString();
            noticeContent = in.readString();
            noticeTitle = in.readString();
            status = in.readString();
            // readParcelable needs the reply class's loader to find its CREATOR; a null reply
            // written by writeParcelable comes back as null.
            useradviceReadReply = in.readParcelable(UseradviceReadReplyBean.class.getClassLoader());
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdviceSendCategory() {
            return adviceSendCategory;
        }

        public void setAdviceSendCategory(String adviceSendCategory) {
            this.adviceSendCategory = adviceSendCategory;
        }

        public String getAttachment1() {
            return attachment1;
        }

        public void setAttachment1(String attachment1) {
            this.attachment1 = attachment1;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public UseradviceReadReplyBean getUseradviceReadReply() {
            return useradviceReadReply;
        }

        public void setUseradviceReadReply(UseradviceReadReplyBean useradviceReadReply) {
            this.useradviceReadReply = useradviceReadReply;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(adviceSendCategory);
            dest.writeString(attachment1);
            dest.writeString(createDate);
            dest.writeString(noticeContent);
            dest.writeString(noticeTitle);
            dest.writeString(status);
            // Written last, matching the read in the Parcel constructor; writeParcelable also
            // records the class name so the reply's type can be found again on read.
            dest.writeParcelable(useradviceReadReply, flags);
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild a DataBean from a
         * Parcel or to size arrays of it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * The reply to a notice, flattened as three strings in the order sendBy, applyContent,
     * sendDate.
     */
    public static class UseradviceReadReplyBean implements Parcelable {
        private String sendBy;
        private String applyContent;
        private String sendDate;

        public UseradviceReadReplyBean() {
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        protected UseradviceReadReplyBean(Parcel in) {
            sendBy = in.readString();
            applyContent = in.readString();
            sendDate = in.readString();
        }

        public String getSendBy() {
            return sendBy;
        }

        public void setSendBy(String sendBy) {
            this.sendBy = sendBy;
        }

        public String getApplyContent() {
            return applyContent;
        }

        public void setApplyContent(String applyContent) {
            this.applyContent = applyContent;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sendBy);
            dest.writeString(applyContent);
            dest.writeString(sendDate);
        }

        public static final Creator<UseradviceReadReplyBean> CREATOR = new Creator<UseradviceReadReplyBean>() {
            @Override
            public UseradviceReadReplyBean createFromParcel(Parcel in) {
                return new UseradviceReadReplyBean(in);
            }

            @Override
            public UseradviceReadReplyBean[] newArray(int size) {
                return new UseradviceReadReplyBean[size];
            }
        };
    }
}
