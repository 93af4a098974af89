/*
 * Delegates to ScreenUtil.dp2px, so both give identical pixel sizes for the same dp.
 */
package com.cyletor.agr.amap.utils;

import android.content.Context;

import com.cyletor.agr.util.ScreenUtil;

/** 同 ScreenUtil.dp2px */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
