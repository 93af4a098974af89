/*
 * Binds the views of an AskOnlineActivity to its fields by id under a root view, and wires two of
 * them to the activity's handlers. The left title view calls close, and the submit button calls
 * viewClick. Both use debouncing listeners. unbind nulls the activity's fields, removes the two
 * listeners and can run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AskOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the binding as already cleared.
   */
  private AskOnlineActivity target;

  /**
   * Both views are held only so unbind can detach their click listeners.
   */
  private View titleBarLeftView;
  private View submitView;

  @UiThread
  public AskOnlineActivity_ViewBinding(AskOnlineActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskOnlineActivity_ViewBinding(final AskOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is found once and then serves two purposes: it is cast into the field, and it gets
    // the listener that calls close.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'close'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    submitView = view;
    // Rapid repeated clicks are suppressed here, in addition to the activity's own
    // isFastDoubleClick check inside viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskOnlineActivity target = this.target;
    // Calling unbind twice fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvAsk = null;
    target.tvNote = null;
    target.photoFrame = null;
    target.btAddSubmit = null;
    target.submitLayout = null;

    // Detaching the listeners keeps later clicks from reaching the unbound activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
