/*
 * Binds FactoryForDetailsActivity's two title-bar text views and its WebView under a root view,
 * and sends taps on the left title-bar view to closeBack. All lookups run once in the constructor.
 * unbind clears the activity's fields and removes the click listener, and may run only once per
 * binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FactoryForDetailsActivity_ViewBinding implements Unbinder {
  private FactoryForDetailsActivity target;

  private View tvTitleBarLeftClickView;

  @UiThread
  public FactoryForDetailsActivity_ViewBinding(FactoryForDetailsActivity target) {
    // The decor view is the search root, so the content view must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryForDetailsActivity_ViewBinding(final FactoryForDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftClickView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // If a view with this id is not a WebView, the cast fails with an exception instead of binding
    // the wrong type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override

  @CallSuper
  public void unbind() {
    FactoryForDetailsActivity target = this.target;
    // target doubles as the once-only guard: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.webview = null;

    // Only the left title-bar view was given a listener, so it is the only one detached.
    tvTitleBarLeftClickView.setOnClickListener(null);
    tvTitleBarLeftClickView = null;
  }
}
