/*
 * Measures the height and width of text drawn with a Paint.
 */
package com.cyletor.agr.util;

import android.graphics.Paint;

/** 画布文字尺寸 */
public class SurfaceUtil {

    /** 文字高度（像素） */
    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /** 文字宽度（像素） */
    public static int getFontlength(Paint paint, String text) {
        return (int) paint.measureText(text);
    }
}
