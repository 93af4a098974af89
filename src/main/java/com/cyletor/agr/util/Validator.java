/*
 * Checks phone numbers and server URLs against anchored regular expressions. Null input returns
 * false.
 */
package com.cyletor.agr.util;

import java.util.regex.Pattern;

public class Validator {

    /** 大陆手机号：1 开头、第二位 3-9、共 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** http/https 地址：主机名或 IP，可带端口和路径 */
    private static final Pattern URL = Pattern.compile(
            "^https?://([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)*[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(:\\d{1,5})?(/\\S*)?$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 用户输入的服务器地址是否合法 */
    public static boolean isUrl2(String url) {
        // The URL pattern requires each dot-separated host label to start and end with a letter or
        // digit, so an IPv4 address matches as four numeric labels.
        return url != null && URL.matcher(url).matches();
    }
}
