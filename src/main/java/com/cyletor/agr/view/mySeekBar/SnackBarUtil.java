/*
 * Keeps at most one indefinite Snackbar in a static field. show() dismisses any earlier bar,
 * anchors the new one to the given view or else to the activity's content view, and moves it to
 * the top when the bar's layout params allow. Dismiss() hides the bar and clears the field.
 */
package com.cyletor.agr.view.mySeekBar;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Explanation bar shown at the top of the screen while a permission is being asked for (e.g.
 * "权限使用说明：用于访问手机上的图片"). It stays until Dismiss() is called.
 */
public class SnackBarUtil {
    /**
     * The static field outlives callers and holds the bar, and through it the anchor view, until
     * Dismiss() is called.
     */
    private static Snackbar snackbar;

    public static void show(Context context, View view, String title, String message) {
        // Dismissing first ensures that a new show() never leaves an older bar behind.
        Dismiss();
        if (view == null && context instanceof Activity) {
            view = ((Activity) context).findViewById(android.R.id.content);
        }
        if (view == null) {
            return;
        }
        // The title and message are joined with no separator. LENGTH_INDEFINITE means the bar has
        // no timeout.
        snackbar = Snackbar.make(view, title + message, Snackbar.LENGTH_INDEFINITE);
        View barView = snackbar.getView();
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        // Gravity is set only for these two layout-param types. With any other type the bar keeps
        // its default position.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            barView.setLayoutParams(params);
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
            barView.setLayoutParams(params);
        }
        snackbar.show();
    }

    public static void Dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing the field makes a second Dismiss() call do nothing.
            snackbar = null;
        }
    }
}
