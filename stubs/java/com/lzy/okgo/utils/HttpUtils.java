/*
 * Replacement for OkGo 3.x HttpUtils: only runOnUiThread, which this app calls.
 */
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;

public class HttpUtils {

    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
