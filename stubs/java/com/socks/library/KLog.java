/*
 * Replacement for KLog: only the static log calls this app makes; hands them on to android.util.Log.
 * The tag defaults to the calling class's simple name.
 */
package com.socks.library;

import android.util.Log;

/**
 * Unlike the library, this stub prints no file-and-line header, joins several messages with spaces
 * on one line rather than listing them as numbered params, and does not split a long message over
 * several log lines.
 */
public final class KLog {

    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, null, msg);
    }

    public static void v(String tag, Object... msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, null, msg);
    }

    public static void w(String tag, Object... msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, Object msg) {
        print(priority, tag, new Object[]{msg});
    }

    private static void print(int priority, String tag, Object[] msgs) {
        if (!showLog) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (msgs == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < msgs.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(String.valueOf(msgs[i]));
            }
        }
        Log.println(priority, tag != null ? tag : callerTag(), sb.toString());
    }

    /** Simple name of the first class on the stack outside KLog. */
    private static String callerTag() {
        for (StackTraceElement el : new Throwable().getStackTrace()) {
            String cls = el.getClassName();
            if (!cls.equals(KLog.class.getName())) {
                cls = cls.substring(cls.lastIndexOf('.') + 1);
                int inner = cls.indexOf('$');
                return inner > 0 ? cls.substring(0, inner) : cls;
            }
        }
        return "KLog";
    }
}
