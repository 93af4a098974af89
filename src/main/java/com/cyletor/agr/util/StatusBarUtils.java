/*
 * Builds an edge-to-edge status bar for one activity. with() creates the builder, the setters
 * record options, and init applies them, so options must be set before init. init makes the status
 * bar transparent or translucent depending on the API level. When a drawable was given, it also
 * adds a tagged view of status-bar height at the top of the decor view and pushes the content down
 * by the same height.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏：StatusBarUtils.with(activity).setIsActionBar(false).setDrawable(d).init()。
 * 页面内容画到状态栏下面；给了 drawable 时在状态栏位置铺一条该背景，内容下移一个状态栏高度。
 */
public class StatusBarUtils {

    private final Activity activity;
    private boolean isActionBar;
    private Drawable drawable;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /** 页面是否带标题栏（ActionBar）；带时内容的下移包含标题栏 */
    public StatusBarUtils setIsActionBar(boolean isActionBar) {
        this.isActionBar = isActionBar;
        return this;
    }

    /** 去掉标题栏下的阴影 */
    public StatusBarUtils clearActionBarShadow() {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.setElevation(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity.getActionBar() != null) {
            // The platform ActionBar has elevation only from Lollipop on, so older devices keep
            // their shadow.
            activity.getActionBar().setElevation(0);
        }
        return this;
    }

    /** 状态栏背景 */
    public StatusBarUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar. LAYOUT_STABLE
            // keeps the insets constant as system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Without a drawable, the content stays under the status bar and no padding is added.
        if (drawable == null) return;

        ViewGroup decor = (ViewGroup) window.getDecorView();
        int height = getStatusBarHeight();
        // The view is tagged with this class so that a repeated init reuses it instead of stacking
        // another bar.
        View bar = decor.findViewWithTag(StatusBarUtils.class);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(StatusBarUtils.class);
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        bar.setBackground(drawable);
        // 带标题栏时整个内容区（含标题栏）下移，否则只移页面内容
        View content = isActionBar ? decor.getChildAt(0) : decor.findViewById(android.R.id.content);
        if (content != null) {
            // The top padding is set, not added, so calling init again leaves it at one status-bar
            // height. The other sides keep their padding.
            content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the resource is not found, the height is 0, and neither the bar nor the padding
        // takes any space.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
