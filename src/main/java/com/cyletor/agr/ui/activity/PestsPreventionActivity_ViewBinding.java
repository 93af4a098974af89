/*
 * Connects PestsPreventionActivity to its layout: it finds the three title bar TextViews and the
 * layout_title container under a root view and stores them in the activity's fields. A debounced
 * click listener on the left title view calls closeBack. unbind clears the fields and the listener
 * and must be called at most once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PestsPreventionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks a binding that has already been released.
   */
  private PestsPreventionActivity target;

  private View tvTitleBarLeftView;

  @UiThread
  public PestsPreventionActivity_ViewBinding(PestsPreventionActivity target) {
    // Looks views up from the decor view, which requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PestsPreventionActivity_ViewBinding(final PestsPreventionActivity target, View view) {
    this.target = target;

    View view1;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Throws if tv_title_bar_left is absent, and the text names the field and closeBack in the
    // error.
    view1 = Utils.findRequiredView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view1, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PestsPreventionActivity target = this.target;
    // Calling unbind a second time fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;

    // Removing the listener breaks the view's path back to the activity through the anonymous
    // class.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
