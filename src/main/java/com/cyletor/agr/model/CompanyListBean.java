/*
 * Describes one company entry with ids, a review status and two boolean flags, and can be
 * transferred either as an Android Parcelable or through Java serialization. The Parcel
 * constructor and writeToParcel mirror each other field by field, packing each boolean as one
 * byte.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * It implements both interfaces but declares no serialVersionUID, so the JVM computes one from the
 * class shape, and changing the fields changes that value for serialized copies.
 */
public class CompanyListBean implements Parcelable, Serializable {
    private int id;
    private int companyId;
    private String companyName;
    private int companyAuditId;
    private int reviewStatus;
    private boolean hasCancel;
    private boolean hasRetail;

    public CompanyListBean() {
    }

    /**
     * The read order must match writeToParcel: id, companyId, companyName, companyAuditId,
     * reviewStatus, then two flag bytes. Any mismatch shifts every later value.
     */
    protected CompanyListBean(Parcel in) {
        id = in.readInt();
        companyId = in.readInt();
        companyName = in.readString();
        companyAuditId = in.readInt();
        reviewStatus = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true and the 0 written for false
        // both round-trip; for example, hasCancel true is written as 1 and read back as true.
        hasCancel = in.readByte() != 0;
        hasRetail = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyAuditId() {
        return companyAuditId;
    }

    public void setCompanyAuditId(int companyAuditId) {
        this.companyAuditId = companyAuditId;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public boolean getHasCancel() {
        return hasCancel;
    }

    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    public boolean getHasRetail() {
        return hasRetail;
    }

    public void setHasRetail(boolean hasRetail) {
        this.hasRetail = hasRetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(companyId);
        dest.writeString(companyName);
        dest.writeInt(companyAuditId);
        dest.writeInt(reviewStatus);
        dest.writeByte((byte) (hasCancel ? 1 : 0));
        dest.writeByte((byte) (hasRetail ? 1 : 0));
    }

    public static final Creator<CompanyListBean> CREATOR = new Creator<CompanyListBean>() {
        @Override
        public CompanyListBean createFromParcel(Parcel in) {
            return new CompanyListBean(in);
        }

        @Override
        public CompanyListBean[] newArray(int size) {
            return new CompanyListBean[size];
        }
    };
}
