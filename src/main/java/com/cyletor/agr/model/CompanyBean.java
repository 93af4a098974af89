/*
 * Holds a company's id, name, address, legal person and phone, and implements Parcelable so it can
 * pass between Android components. writeToParcel writes the five fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean implements Parcelable {
    private int id;
    private String companyName;
    private String address;
    private String legalPerson;
    private String companyPhone;

    public CompanyBean() {
    }

    /**
     * Reads the int id and then four strings, in exactly the order writeToParcel writes them;
     * adding or moving a field on one side only misaligns every later read.
     */
    protected CompanyBean(Parcel in) {
        id = in.readInt();
        companyName = in.readString();
        address = in.readString();
        legalPerson = in.readString();
        companyPhone = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(companyName);
        dest.writeString(address);
        dest.writeString(legalPerson);
        dest.writeString(companyPhone);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so its name and
     * type must stay as they are.
     */
    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel in) {
            return new CompanyBean(in);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
