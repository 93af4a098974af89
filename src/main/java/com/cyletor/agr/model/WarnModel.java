/*
 * Carries one alarm record as strings plus a boolean selection flag, and implements Parcelable so
 * a record can be passed between Android components. writeToParcel and the Parcel constructor form
 * a pair that must visit the same sixteen values in the same order, with isSelect encoded as a
 * byte right after create_type. CREATOR is the static field Android uses to rebuild instances from
 * a Parcel.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WarnModel implements Parcelable {
    // 是否选中
    private boolean isSelect;

    /**
     * Every field other than isSelect is kept as raw text, including the dates and the numeric
     * codes described below, so callers compare or parse them as strings; Parcel.writeString
     * accepts null, so any of them may be unset.
     */
    private String id;
    private String alarmDate;
    private String alarmUtc;
    private String updateDt;
    private String updateD;
    private String sn;
    private String logDesc;
    private String tenantid;
    private String ghouseid;
    private String userid;
    private String serviceid;
    private String create_type; // 等级
    private String owner;     // 业务类型  1-鲜引擎  2-屋顶光伏  3 农业
    private String notifyType; // 报警类型
    private String eventType; // 报警状态 0-未处理  1-处理中  2-处理完毕


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getAlarmUtc() {
        return alarmUtc;
    }

    public void setAlarmUtc(String alarmUtc) {
        this.alarmUtc = alarmUtc;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public String getUpdateD() {
        return updateD;
    }

    public void setUpdateD(String updateD) {
        this.updateD = updateD;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public String getGhouseid() {
        return ghouseid;
    }

    public void setGhouseid(String ghouseid) {
        this.ghouseid = ghouseid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getCreate_type() {
        return create_type;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as the parcel layout, so isSelect comes after
        // create_type; unset strings print as 'null' inside quotes.
        return "WarnModel{" +
                "id='" + id + '\'' +
                ", alarmDate='" + alarmDate + '\'' +
                ", alarmUtc='" + alarmUtc + '\'' +
                ", updateDt='" + updateDt + '\'' +
                ", updateD='" + updateD + '\'' +
                ", sn='" + sn + '\'' +
                ", logDesc='" + logDesc + '\'' +
                ", tenantid='" + tenantid + '\'' +
                ", ghouseid='" + ghouseid + '\'' +
                ", userid='" + userid + '\'' +
                ", serviceid='" + serviceid + '\'' +
                ", create_type='" + create_type + '\'' +
                ", isSelect=" + isSelect +
                ", owner='" + owner + '\'' +
                ", notifyType='" + notifyType + '\'' +
                ", eventType='" + eventType + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel has no special contents to
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these values back by position, so inserting, removing or
     * reordering a write here without the matching change there shifts every later value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alarmDate);
        dest.writeString(this.alarmUtc);
        dest.writeString(this.updateDt);
        dest.writeString(this.updateD);
        dest.writeString(this.sn);
        dest.writeString(this.logDesc);
        dest.writeString(this.tenantid);
        dest.writeString(this.ghouseid);
        dest.writeString(this.userid);
        dest.writeString(this.serviceid);
        dest.writeString(this.create_type);
        // The flag takes up one byte in the thirteenth slot: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.owner);
        dest.writeString(this.notifyType);
        dest.writeString(this.eventType);
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. Because
     * this is the only declared constructor, the class has no no-argument constructor.
     */
    protected WarnModel(Parcel in) {
        this.id = in.readString();
        this.alarmDate = in.readString();
        this.alarmUtc = in.readString();
        this.updateDt = in.readString();
        this.updateD = in.readString();
        this.sn = in.readString();
        this.logDesc = in.readString();
        this.tenantid = in.readString();
        this.ghouseid = in.readString();
        this.userid = in.readString();
        this.serviceid = in.readString();
        this.create_type = in.readString();
        // Any nonzero byte counts as selected, so a written 1 reads back as true and a 0 as false.
        this.isSelect = in.readByte() != 0;
        this.owner = in.readString();
        this.notifyType = in.readString();
        this.eventType = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unmarshals WarnModel objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<WarnModel> CREATOR = new Parcelable.Creator<WarnModel>() {
        @Override
        public WarnModel createFromParcel(Parcel in) {
            return new WarnModel(in);
        }

        @Override
        public WarnModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new WarnModel[size];
        }
    };
}
