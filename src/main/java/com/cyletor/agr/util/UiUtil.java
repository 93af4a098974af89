package com.cyletor.agr.util;

/** 不需要 Context 的 dp 换算，按系统屏幕密度 */
public class UiUtil {

    public static int dip2px(float dp) {
        return ScreenUtil.dp2px(null, dp);
    }
}
