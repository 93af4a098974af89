/*
 * Converts dp and sp to pixels and reports the screen size, all from the display metrics.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/sp 换算。ScreenUtils、UiUtil 和 amap.utils.DensityUtil 都转到这里。
 */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system resources' metrics, which UiUtil relies on.
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    /** 屏幕宽度，像素 */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** 屏幕高度，像素 */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
