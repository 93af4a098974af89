/*
 * Forwards dp conversion and screen width and height unchanged to ScreenUtil, under different
 * method names.
 */
package com.cyletor.agr.util;

import android.content.Context;

/** 同 ScreenUtil */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
