/*
 * Connects the MyScanActivity layout to that activity's fields and click methods, and undoes the
 * connection later. The constructor looks up each required view under `source` and stores it on
 * `target`. For each clickable view it also keeps the view in a field of its own, so `unbind` can
 * remove that view's listener. `unbind` nulls the target's fields and detaches both listeners, and
 * it may succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyletor.agr.R;

public class MyScanActivity_ViewBinding implements Unbinder {
  private MyScanActivity target;

  private View tvTitleBarLeftView;
  private View tvZxingView;

  @UiThread
  public MyScanActivity_ViewBinding(MyScanActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScanActivity_ViewBinding(final MyScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept only so `unbind` can remove this listener later; the target's field is nulled
    // separately.
    tvTitleBarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // `closeBack` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    // The `tv_zxing` view is not stored on the target; it only gets a click listener that forwards
    // to `manualInput`.
    view = Utils.findRequiredView(source, R.id.tv_zxing, "method 'manualInput'");
    tvZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualInput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanActivity target = this.target;
    // `target` is cleared before any other step, so a second `unbind` call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.zxingview = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvZxingView.setOnClickListener(null);
    tvZxingView = null;
  }
}
