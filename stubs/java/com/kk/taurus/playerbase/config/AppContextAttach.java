/*
 * Stand-in for PlayerBase's AppContextAttach: keeps the application context for static access.
 * The app (its Application) calls attach(Context); BaseVideoView attaches its context too.
 */
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class AppContextAttach {

    private static Context sContext;

    public static void attach(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
