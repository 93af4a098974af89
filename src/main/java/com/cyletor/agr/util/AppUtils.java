/*
 * Independent helpers: a click throttle shared by the whole app, a connectivity test and a
 * version-name lookup.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

public class AppUtils {

    /** 两次点击至少相隔的毫秒数 */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Static, so one gate serves every button: a click passed on one blocks clicks on any other
     * for 500 ms, and rejected calls leave it unchanged.
     */
    private static long lastClickTime;

    /**
     * 防重复点击：距上一次放行的点击不足 500 ms 返回 false（本次点击应忽略），否则记下时间并返回 true。
     * 调用方都写成 if (AppUtils.isFastDoubleClick()) { 执行 }。
     */
    public static boolean isFastDoubleClick() {
        // uptimeMillis is unaffected by changes to the wall clock, so setting the system time
        // cannot jam or open the gate.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** 是否有可用的网络连接 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 版本名，如 "1.0.3"；取不到为 "" */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
