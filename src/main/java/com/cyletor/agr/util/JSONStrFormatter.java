/*
 * Pretty-prints a JSON string in one pass over its characters, tracking whether the scan is inside
 * a quoted string and whether the last character there was a backslash. Inside strings, characters
 * are copied unchanged; outside, opening brackets start a new line and raise the indent by four
 * spaces, closing brackets lower it, commas break the line and a space goes after a colon. For
 * example {"a":1} becomes {, then "a": 1 indented one level, then } on its own line.
 */
package com.cyletor.agr.util;

public class JSONStrFormatter {

    private static final String SPACE = "    ";
    private static final char NEW_LINE = '\n';

    /**
     * 格式化 JSON 字符串
     */
    public static String format(String jsonString) {

        StringBuilder buf = new StringBuilder();

        int len = jsonString.length();
        int tabCount = 0;
        // Holds the quote character that opened the current string, or null outside strings; only
        // the same character closes it, so ' inside a double-quoted string stays literal.
        Character tmp = null;

        //是否已经在 \ 之下
        boolean isInEscape = false;

        for (int idx = 0; idx < len; idx++) {
            char cur = jsonString.charAt(idx);

            //包含在引号之内
            if ('"' == cur || '\'' == cur) {
                //如果引号
                //如果是引号值，为null
                if (null == tmp) {
                    tmp = cur;
                } else if (isInEscape) {
                    //如果已经在\之下
                    isInEscape = false;
                } else if (tmp.equals(cur)) {
                    tmp = null;
                }

                if (idx > 1 && jsonString.charAt(idx - 1) == ':') {
                    buf.append(' ');
                }

                buf.append(cur);
                continue;
            }

            //如果是\
            if ('\\' == cur) {
                if (null != tmp) {
                    // Each backslash in a string toggles the flag, so a doubled backslash leaves
                    // it off and the quote after it closes the string.
                    if (isInEscape) {
                        isInEscape = false;
                    } else {
                        isInEscape = true;
                    }
                    buf.append(cur);
                    continue;
                } else {
                    buf.append(cur);
                }
            }

            if (null != tmp) {
                // An escape covers just one character, so any other character inside a string
                // clears the flag.
                isInEscape = false;
                buf.append(cur);
            } else {
                if (cur == '[' || cur == '{') {
                    // A bracket right after a colon first moves to its own line at the current
                    // indent, e.g. "a":[ puts [ on the next line.
                    if (idx > 1 && jsonString.charAt(idx - 1) == ':') {
                        buf.append(NEW_LINE);
                        buf.append(indent(tabCount));
                    }

                    buf.append(cur);
                    buf.append(NEW_LINE);

                    tabCount++;
                    buf.append(indent(tabCount));
                    continue;
                }
                if (cur == ']' || cur == '}') {
                    // With more closers than openers the count drops below zero, and repeat then
                    // gives no indent.
                    tabCount--;
                    buf.append(NEW_LINE);
                    buf.append(indent(tabCount));
                    buf.append(cur);
                    continue;
                }
                if (cur == ',') {
                    buf.append(cur);
                    buf.append(NEW_LINE);
                    buf.append(indent(tabCount));
                    continue;
                }
                if (idx > 1 && jsonString.charAt(idx - 1) == ':') {
                    buf.append(' ');
                }

                buf.append(cur);
            }
        }

        return buf.toString();
    }

    /**
     * 缩进
     */
    private static String indent(int number) {
        return repeat(SPACE, number);
    }

    /**
     * Repeats input count times by doubling the filled prefix: for "ab" and 3 the six-char array
     * becomes ab, then abab, and the last copy fills the remaining two chars, giving ababab. Null
     * input gives null; a count of zero or less, or empty input, gives an empty string.
     */
    public static String repeat(CharSequence input, int count) {
        if (input == null) {
            return null;
        }
        //当前字符串长度
        final int inputLength = input.length();
        //如果长度为 0 ,或执行长度为0返回空字符串
        if (count <= 0 || inputLength == 0) {
            return "";
        }
        //如果长度为 1, 执行重复一次
        if (count == 1) {
            return input.toString();
        }

        // Checking for potential (but unlikely) long overflow on "int" type
        if (inputLength > Integer.MAX_VALUE / count) {
            throw new ArrayIndexOutOfBoundsException(
                    "Required String length is too large: " + ((long) inputLength) * count);
        }

        final char[] output = new char[inputLength * count];
        //插入数据
        input.toString().getChars(0, inputLength, output, 0);
        //要复制的数据
        int copied = inputLength;
        //比较长度
        while (copied < output.length - copied) {
            //copied = 当前长度
            //往当前长度加上新的长度
            System.arraycopy(output, 0, output, copied, copied);
            //重新赋值当前长度
            copied <<= 1;
        }
        //还有部分未赋值的数据
        System.arraycopy(output, 0, output, copied, output.length - copied);
        return new String(output);
    }

}
