/*
 * Holds one farm device's details as a list item that can be handed between Android components,
 * either by Java serialization or by flattening its fields into a Parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because Parcel data carries no
 * field names. The CREATOR object rebuilds instances through that constructor. The select flag
 * also serves as the item type, so toggling it changes which view a multi-type list adapter shows
 * for the row.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DevicesParticularsFarmModel implements Serializable, Parcelable, MultiItemEntity {

    private int controlType;
    private DeviceDataBean deviceData;
    private int firstTheDeviceId;
    private int sort;
    private int hasPlot;
    private int id;
    private String name;
    private int onlineState;
    private String plotId;
    private int secondTheDeviceId;
    private String snNumber;
    private int manufacturerCode;
    /**
     * Starts false, so a new instance is unselected and reports item type 0.
     */
    private boolean isSelect=false;
    private int channel;
    private int deviceNum;
    private String plotName;
    private String[] controlHangingDevices;//控制类下挂的多个设备id数组
    private String url;
    private String monitorUrl;

    public String[] getControlHangingDevices() {
        return controlHangingDevices;
    }

    public void setControlHangingDevices(String[] controlHangingDevices) {
        this.controlHangingDevices = controlHangingDevices;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in a fixed order that the Parcel constructor reads back exactly; adding, removing
        // or reordering a field here without the same change there shifts every later read.
        // deviceData is not written, so a copy rebuilt from a parcel has it null.
        parcel.writeInt(controlType);
        parcel.writeInt(sort);
        parcel.writeInt(deviceNum);
        parcel.writeInt(firstTheDeviceId);
        parcel.writeInt(hasPlot);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(onlineState);
        parcel.writeString(plotId);
        parcel.writeInt(secondTheDeviceId);
        parcel.writeString(snNumber);
        // The flag travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isSelect?1:0));
        parcel.writeInt(channel);
        parcel.writeString(plotName);
        parcel.writeString(url);
        parcel.writeString(monitorUrl);
        parcel.writeInt(manufacturerCode);
        // A null array is written as length -1, and createStringArray turns that back into null.
        parcel.writeStringArray(controlHangingDevices);
    }

    public int getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(int manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected DevicesParticularsFarmModel(Parcel in) {
        // Reads mirror writeToParcel field for field; for example, sort is the second int written,
        // so it must be the second int read.
        controlType = in.readInt();
        sort = in.readInt();
        deviceNum = in.readInt();
        firstTheDeviceId = in.readInt();
        hasPlot = in.readInt();
        id = in.readInt();
        name = in.readString();
        onlineState = in.readInt();
        plotId = in.readString();
        secondTheDeviceId = in.readInt();
        snNumber = in.readString();
        // Any nonzero byte reads as selected, which matches the 1 written for true.
        isSelect = in.readByte()!=0;
        channel = in.readInt();
        plotName = in.readString();
        url = in.readString();
        monitorUrl = in.readString();
        manufacturerCode = in.readInt();
        controlHangingDevices = in.createStringArray();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel, so renaming it breaks unparceling.
     */
    public static final Creator<DevicesParticularsFarmModel> CREATOR = new Creator<DevicesParticularsFarmModel>() {
        @Override
        public DevicesParticularsFarmModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads fields in writeToParcel's order.
            return new DevicesParticularsFarmModel(in);
        }

        @Override
        public DevicesParticularsFarmModel[] newArray(int size) {
            // Typed array creation for Parcel's array readers; the elements stay null until they
            // are filled.
            return new DevicesParticularsFarmModel[size];
        }
    };

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public DeviceDataBean getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(DeviceDataBean deviceData) {
        this.deviceData = deviceData;
    }

    public int getFirstTheDeviceId() {
        return firstTheDeviceId;
    }

    public void setFirstTheDeviceId(int firstTheDeviceId) {
        this.firstTheDeviceId = firstTheDeviceId;
    }

    public int getHasPlot() {
        return hasPlot;
    }

    public void setHasPlot(int hasPlot) {
        this.hasPlot = hasPlot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public int getSecondTheDeviceId() {
        return secondTheDeviceId;
    }

    public void setSecondTheDeviceId(int secondTheDeviceId) {
        this.secondTheDeviceId = secondTheDeviceId;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    // selected items use item type 1, others 0
    @Override
    public int getItemType() {
        // Returns 1 when isSelect is true and 0 otherwise; the adapter maps each value to a
        // layout, so calling setSelect and then refreshing swaps the row's view.
        return isSelect?1:0;
    }

    @Override
    public String toString() {
        // Lists most fields for logging; controlHangingDevices and manufacturerCode are left out,
        // and deviceData prints through its own toString, or as null.
        return "DevicesParticularsFarmModel{" +
                "controlType=" + controlType +
                ", sort=" + sort +
                ", deviceNum=" + deviceNum +
                ", deviceData=" + deviceData +
                ", firstTheDeviceId=" + firstTheDeviceId +
                ", hasPlot=" + hasPlot +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", onlineState=" + onlineState +
                ", plotId='" + plotId + '\'' +
                ", secondTheDeviceId=" + secondTheDeviceId +
                ", snNumber='" + snNumber + '\'' +
                ", isSelect=" + isSelect +
                ", channel=" + channel +
                ", plotName='" + plotName + '\'' +
                ", url='" + url + '\'' +
                ", monitorUrl='" + monitorUrl + '\'' +
                '}';
    }

}
