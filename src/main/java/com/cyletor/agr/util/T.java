/*
 * Keeps one shared Toast so that a new message replaces whatever is on screen. Each method cancels
 * the previous Toast, builds a new one from the application context and shows it. The static
 * isShow switch turns every method into a no-op when false. The private constructor throws, so the
 * class is used only through its static methods.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.widget.Toast;

public class T {

    /**
     * Global, mutable switch read at the start of every call; setting it to false silences all
     * toasts without touching any caller.
     */
    public static boolean isShow = true;
    /**
     * Holds the most recently shown Toast; it is null until the first call and is shared by all
     * six methods.
     */
    public static Toast mToast = null;

    private T() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                // The application context is used so the Toast does not keep a reference to the
                // calling Activity.
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                // Cancelling first makes the old message disappear at once instead of queuing, so
                // rapid calls show only the newest text.
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

    /**
     * The int overload treats message as a string resource id, not as a number to print.
     */
    public static void showShort(Context context, int message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            }
            mToast.show();
        }
    }

    public static void showLong(Context context, int message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            }
            mToast.show();
        }
    }

    /**
     * duration goes straight to Toast.makeText, so callers pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, duration);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, duration);
            }
            mToast.show();
        }
    }

    public static void show(Context context, int message, int duration) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, duration);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(context.getApplicationContext(), message, duration);
            }
            mToast.show();
        }
    }
}
