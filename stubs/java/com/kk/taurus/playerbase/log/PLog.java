/*
 * Stand-in for PlayerBase's PLog: hands on to android.util.Log.
 */
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
