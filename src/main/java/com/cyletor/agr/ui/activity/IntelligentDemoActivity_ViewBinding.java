/*
 * Binds the demo screen's views to the fields of an IntelligentDemoActivity and sends clicks on
 * the left title-bar view to its closeBack method. The constructor looks up each view by id under
 * a root view and casts it to the field's type. unbind undoes this by nulling each field and
 * removing the click listener. unbind may run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class IntelligentDemoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call finds null and throws.
   */
  private IntelligentDemoActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been nulled.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public IntelligentDemoActivity_ViewBinding(IntelligentDemoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentDemoActivity_ViewBinding(final IntelligentDemoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.webViewImage = Utils.findRequiredViewAsType(source, R.id.webView_image, "field 'webViewImage'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentDemoActivity target = this.target;
    // Checking before anything is cleared makes a repeated unbind fail at once instead of reaching
    // the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.webViewImage = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
