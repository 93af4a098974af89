/*
 * Static string helpers: emptiness checks that treat the literal text "null" as empty,
 * number-parse checks, an http prefix test, HTML display and an all-Chinese test.
 */
package com.cyletor.agr.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

public class MyTextUtils {
    /**
     * 判断字符串不为空
     */
    @SuppressLint("NewApi")
    public static boolean isNotNull(String str) {
        // Returns false for null, an empty string and the literal text "null"; text made only of
        // whitespace counts as not null.
        return (str == null || str.isEmpty() || "null".equals(str) || "".equals(str)) ? false : true;
    }

    @SuppressLint("NewApi")
    public static boolean isNull(String str) {
        return (str == null || str.isEmpty() || "null".equals(str) || "".equals(str)) ? true : false;
    }

    /** Whether the text is a whole number that fits an int. */
    public static boolean isInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether the text reads as a decimal number. */
    public static boolean isNumber(String str) {
        try {
            Double.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean startHttp(String path) {
        String lowerPath=path.toLowerCase();
        return lowerPath.startsWith("http");
    }

    /**
     * 显示html内容
     */
    public static void setHtmlText(String html, TextView textView, Context context) {
        // Empty-like html, as judged by isNotNull, clears the view; otherwise image tags in the
        // markup are resolved by URLImageParser for this view.
        textView.setText(isNotNull(html) ? Html.fromHtml(html, new URLImageParser(context, textView), null) : "");
    }

    /**
     * 判断是否全是汉字
     * @param str
     * @return 是否全是汉字：true、false
     */
    public static boolean isChinese(String str) {
        boolean is = true;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if('\u4e00' <= c) {
                if(c < '\u9fa5'){
                    is = true;
                }else {
                    return false;
                }
            }else{
                return false;
            }
        }
        return is;
    }

}
