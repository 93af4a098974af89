/*
 * Connects a PostTopicActivity to its inflated layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also wires click listeners: the
 * left title bar view goes to the activity's close method and the submit button to viewClick.
 * Those two clicked views are also kept in this object so unbind can detach their listeners.
 * unbind nulls every view field on the activity and drops the listener references, and a second
 * call throws.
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

public class PostTopicActivity_ViewBinding implements Unbinder {
  private PostTopicActivity target;

  private View titleBarLeftView;

  private View submitView;

  @UiThread
  public PostTopicActivity_ViewBinding(PostTopicActivity target) {
    // Binding against the window's decor view means each id is searched across the whole activity
    // window, so the activity's content must already be set; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTopicActivity_ViewBinding(final PostTopicActivity target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // Fetched as a plain View first because the same view both fills a field and receives a click
    // listener; castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'close'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing base class drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not call close repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", EditText.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick receives the clicked view p0, so the activity's method can tell which view
        // fired.
        target.viewClick(p0);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTopicActivity target = this.target;
    // target doubles as the bound flag; it is cleared first, so a repeat call fails here instead
    // of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvAsk = null;
    target.photoFrame = null;
    target.btAddSubmit = null;
    target.submitLayout = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
