/*
 * Connects ThreeInOneSettingV2Activity's annotated fields and click methods to views in a given
 * root. Its constructor looks up each view by id and assigns it to the matching activity field. It
 * also attaches listeners so that the left title view calls closeBack, the right one calls add,
 * and the submit button calls onViewClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ThreeInOneSettingV2Activity_ViewBinding implements Unbinder {
  private ThreeInOneSettingV2Activity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131296389;

  @UiThread
  public ThreeInOneSettingV2Activity_ViewBinding(ThreeInOneSettingV2Activity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeInOneSettingV2Activity_ViewBinding(final ThreeInOneSettingV2Activity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException when the id is missing or the view has the
    // wrong type, and the quoted text names the field in the message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'add'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvThreeInOneSetting = Utils.findRequiredViewAsType(source, R.id.rv_three_in_one_setting, "field 'rvThreeInOneSetting'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_three_one, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvIsExecutor = Utils.findRequiredViewAsType(source, R.id.tv_is_executor, "field 'tvIsExecutor'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeInOneSettingV2Activity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the binding no longer refers to the activity after this point.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvThreeInOneSetting = null;
    target.swipeRefreshLayout = null;
    target.btSubmit = null;
    target.tvIsExecutor = null;
    target.tvNumber = null;

    // Detaching the listeners drops their references to the activity, and each view field is then
    // cleared.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
