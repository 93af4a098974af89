/*
 * Stand-in for the camera cloud SDK's EZCameraInfo: one camera (channel) of a device.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the serial, camera number, name and cover are kept and parceled in this stub; the SDK's
 * EZCameraInfo carries more, such as the camera's video level and share state.
 */
public class EZCameraInfo implements Parcelable {

    private String deviceSerial;
    private int cameraNo;
    private String cameraName;
    /** Cover image URL; "" when the camera has none. */
    private String cameraCover = "";

    public EZCameraInfo() {
    }

    protected EZCameraInfo(Parcel in) {
        deviceSerial = in.readString();
        cameraNo = in.readInt();
        cameraName = in.readString();
        cameraCover = in.readString();
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getCameraCover() {
        return cameraCover;
    }

    public void setCameraCover(String cameraCover) {
        this.cameraCover = cameraCover;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeInt(cameraNo);
        dest.writeString(cameraName);
        dest.writeString(cameraCover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel in) {
            return new EZCameraInfo(in);
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
