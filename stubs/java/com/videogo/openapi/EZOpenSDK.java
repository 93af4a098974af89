/*
 * Stand-in for the camera cloud SDK's entry point. There is no camera cloud here: it keeps the
 * access token the app sets, describes a device as one camera under the serial asked for, and its
 * players and snapshots report that the camera service is not available.
 */
package com.videogo.openapi;

import android.text.TextUtils;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private volatile String mAccessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    /** A device with one camera (number 1, no cover); throws when no access token was set. */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        if (TextUtils.isEmpty(mAccessToken)) {
            throw new BaseException("no access token");
        }
        EZCameraInfo camera = new EZCameraInfo();
        camera.setDeviceSerial(deviceSerial);
        camera.setCameraNo(1);
        camera.setCameraName(deviceSerial);
        List<EZCameraInfo> cameras = new ArrayList<>();
        cameras.add(camera);
        EZDeviceInfo device = new EZDeviceInfo();
        device.setDeviceSerial(deviceSerial);
        device.setDeviceName(deviceSerial);
        device.setCameraInfoList(cameras);
        return device;
    }

    /** Snapshots need the camera service, which is not available. */
    public String captureCamera(String deviceSerial, int videoLevel) throws BaseException {
        throw new BaseException("capture not available");
    }
}
