/*
 * Stand-in for the camera cloud's player kit setup: keeps the app key, access token and debug flag.
 */
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {

    private static boolean sDebug;
    private static String sAppKey;
    private static String sAccessToken;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void initWithAppKey(Application application, String appKey) {
        sAppKey = appKey;
    }

    public static void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }
}
