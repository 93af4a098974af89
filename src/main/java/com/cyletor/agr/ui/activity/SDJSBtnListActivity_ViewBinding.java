/*
 * Connects SDJSBtnListActivity's title bar, button list, three button rows and name texts to its
 * fields. The left title text calls closeBack. The two button texts, tvBtn and tvBtn2, both call
 * onViewClicked with the clicked view. The right title text gets no listener. The constructor
 * binds everything at once. unbind clears the fields and detaches the three listeners, and may run
 * only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views and click handlers of SDJSBtnListActivity.
 * Build it on the UI thread and call unbind once.
 */
public class SDJSBtnListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private SDJSBtnListActivity target;

  /**
   * These three fields keep only the views that have listeners, so unbind can detach them.
   */
  private View tvTitleBarLeftView;

  private View tvBtn2View;

  private View tvBtnView;

  @UiThread
  public SDJSBtnListActivity_ViewBinding(SDJSBtnListActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDJSBtnListActivity_ViewBinding(final SDJSBtnListActivity target, View source) {
    this.target = target;

    View view;
    // Each required view throws if its id is missing or its type differs, naming the quoted field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The right title text is found and stored only; no click is attached to it.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view so it can tell tvBtn2 from tvBtn, which shares
        // this handler.
        target.onViewClicked(p0);
      }
    });
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", RecyclerView.class);
    target.btnLayout2 = Utils.findRequiredViewAsType(source, R.id.btn_layout_2, "field 'btnLayout2'", LinearLayout.class);
    target.btnLayout3 = Utils.findRequiredViewAsType(source, R.id.btn_layout_3, "field 'btnLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field tvrii takes the view with id tv_rotational_irrigation_interval; its name differs
    // from the id.
    target.tvrii = Utils.findRequiredViewAsType(source, R.id.tv_rotational_irrigation_interval, "field 'tvrii'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDJSBtnListActivity target = this.target;
    // A second unbind throws here before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.layoutTitle = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvBtn2 = null;
    target.btnList = null;
    target.btnLayout2 = null;
    target.btnLayout3 = null;
    target.tvBtn = null;
    target.tvName2 = null;
    target.tvName = null;
    target.tvrii = null;
    target.btnLayout = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
