/*
 * Binds the fertigation controller screen's views into FertigationControllerActivity and sends
 * clicks on seven of them to the activity. Twenty-one activity fields are filled by id lookup and
 * type cast under a root view. The left title item calls closeBack, while the right title item,
 * the stir and circulation items and status items 1, 3 and 6 call onViewClicked with the clicked
 * view. The private view2 to view8 fields keep those clickable views so that unbind, after nulling
 * the fields, can remove their listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FertigationControllerActivity_ViewBinding implements Unbinder {
  private FertigationControllerActivity target;

  @UiThread
  public FertigationControllerActivity_ViewBinding(FertigationControllerActivity target) {
    // Lookups search the whole window from the decor view, so the content layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FertigationControllerActivity_ViewBinding(final FertigationControllerActivity target,
      View source) {
    // Set first; unbind relies on it staying non-null exactly until its first call, and the final
    // parameter is what the listeners capture.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has a different type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The right title item is clickable here and shares onViewClicked with the stir, circulation
    // and status items, so the handler must tell them apart from p0.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
    // ckVideo is bound from rb_video_selected as a CheckBox, so a lookup or cast failure reports
    // 'ckVideo' and not the id name.
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    // layoutTitle is cast to LinearLayout, so the element at layout_title must be a LinearLayout
    // or the cast throws.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.rlFertigationSensor = Utils.findRequiredViewAsType(source, R.id.rl_fertigation_sensor, "field 'rlFertigationSensor'", RecyclerView.class);
    target.rlFertigationBtn = Utils.findRequiredViewAsType(source, R.id.rl_fertigation_btn, "field 'rlFertigationBtn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fertigation_stir, "field 'tvFertigationStir' and method 'onViewClicked'");
    target.tvFertigationStir = Utils.castView(view, R.id.tv_fertigation_stir, "field 'tvFertigationStir'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fertigation_circulation, "field 'tvFertigationCirculation' and method 'onViewClicked'");
    target.tvFertigationCirculation = Utils.castView(view, R.id.tv_fertigation_circulation, "field 'tvFertigationCirculation'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only status items 1, 3 and 6 get listeners; items 2, 4 and 5 are bound as plain fields and
    // have no viewN slot.
    view = Utils.findRequiredView(source, R.id.tv_status_1, "field 'tvStatus1' and method 'onViewClicked'");
    target.tvStatus1 = Utils.castView(view, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_3, "field 'tvStatus3' and method 'onViewClicked'");
    target.tvStatus3 = Utils.castView(view, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'tvStatus4'", TextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'tvStatus5'", TextView.class);
    // These lists, values and the container are bound without listeners, so unbind only nulls
    // them.
    target.rlFertigationFlow = Utils.findRequiredViewAsType(source, R.id.rl_fertigation_flow, "field 'rlFertigationFlow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_6, "field 'tvStatus6' and method 'onViewClicked'");
    target.tvStatus6 = Utils.castView(view, R.id.tv_status_6, "field 'tvStatus6'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.rlFertigation = Utils.findRequiredViewAsType(source, R.id.rl_fertigation, "field 'rlFertigation'", RelativeLayout.class);
  }

  /**
   * Overrides must call this method. Reading target into a local and nulling this.target first
   * means a second call throws "Bindings already cleared." before it touches anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    FertigationControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that runs after unbind must not rely on them.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.videoLayout = null;
    target.videoFrame = null;
    target.ckVideo = null;
    target.layoutTitle = null;
    target.rlFertigationSensor = null;
    target.rlFertigationBtn = null;
    target.tvFertigationStir = null;
    target.tvFertigationCirculation = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvStatus5 = null;
    target.rlFertigationFlow = null;
    target.tvStatus6 = null;
    target.tvValue = null;
    target.tvValue2 = null;
    target.rlFertigation = null;

    // Each listener captures the activity, so it is removed from its stored view, view2 through
    // view8, and the reference is dropped.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }

  /**
   * Slots for the seven clickable views, filled in the constructor in this order and cleared in
   * unbind.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;
}
