/*
 * A singleton that runs one location request at a time. init first tears down any previous client,
 * then builds and starts a new client on the application context. The SDK reports a single fix to
 * the listener, and the client stays alive until onDestroy or the next init. Any failure while
 * setting up is sent to the same listener as a failure.
 */
package com.cyletor.agr.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;

/**
 * 单次定位。init 开始定位，结果回调 GetAMapListener.onMapListener：
 * 成功为 ("", 位置, true)；失败为 (错误说明, 位置或 null, false)。
 */
public class AMapUtil {

    private static final AMapUtil instance = new AMapUtil();
    private AMapLocationClient client;

    public interface GetAMapListener {
        void onMapListener(String err, AMapLocation aMapLocation, boolean isSuccess);
    }

    private AMapUtil() {
    }

    public static AMapUtil getInstence() {
        return instance;
    }

    public void init(Context context, final GetAMapListener listener) {
        // Without this, a second init would leave the first client running and still calling its
        // old listener.
        onDestroy();
        try {
            // The application context keeps the singleton from holding on to an Activity after it
            // closes.
            Context app = context.getApplicationContext();
            // Both privacy calls come before the client is constructed; the location SDK needs
            // them in place first.
            AMapLocationClient.updatePrivacyShow(app, true, true);
            AMapLocationClient.updatePrivacyAgree(app, true);
            client = new AMapLocationClient(app);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // With once-location set, the SDK delivers one result and stops updating by itself.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        listener.onMapListener("", location, true);
                    } else {
                        // For example, an error code 12 with info "X" gives "12: X". A null
                        // location gives the fixed text instead.
                        String err = location == null ? "定位失败" : location.getErrorCode() + ": " + location.getErrorInfo();
                        KLog.e("location " + err);
                        listener.onMapListener(err, location, false);
                    }
                }
            });
            client.startLocation();
        } catch (Throwable e) {
            // 定位服务不可用（如没有定位 SDK 的运行环境）
            KLog.e("location " + e);
            // In this case the listener runs on the caller's thread, before init returns.
            listener.onMapListener("定位失败", null, false);
        }
    }

    /** 停止定位并释放 */
    public void onDestroy() {
        if (client != null) {
            // The client is stopped before it is destroyed, and the field is cleared so a repeat
            // call does nothing.
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
