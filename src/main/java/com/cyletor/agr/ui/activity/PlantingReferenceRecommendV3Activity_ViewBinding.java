/*
 * Wires the recommendation activity's views to its fields with ButterKnife. The constructor looks
 * up each required view by resource id in the source hierarchy, casts it and stores it on the
 * activity. For the back label and the three task controls, it also keeps the view in a private
 * field and attaches a debouncing click listener that calls back into the activity. unbind()
 * undoes this exactly once: it nulls every bound field on the activity and detaches the four
 * listeners. The constructor must run on the UI thread after the content view is set.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PlantingReferenceRecommendV3Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind() sets this to null and treats a null value as the
   * sign that bindings were already cleared.
   */
  private PlantingReferenceRecommendV3Activity target;

  /**
   * Holds the back-label view only so unbind() can remove its listener; the three view fields
   * below do the same for the two state labels and the ignore button.
   */
  private View view2131298838;

  private View view2131296858;

  private View view2131296859;

  private View view2131296384;

  @UiThread
  public PlantingReferenceRecommendV3Activity_ViewBinding(
      PlantingReferenceRecommendV3Activity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceRecommendV3Activity_ViewBinding(
      final PlantingReferenceRecommendV3Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the source or the view has a
    // different type; the quoted text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and wired; its description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the back label
    // calls closeBack() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.ivFarming = Utils.findRequiredViewAsType(source, R.id.iv_farming, "field 'ivFarming'", ImageView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
    target.farmingName1 = Utils.findRequiredViewAsType(source, R.id.farming_name_1, "field 'farmingName1'", TextView.class);
    target.farmingDate = Utils.findRequiredViewAsType(source, R.id.farming_date, "field 'farmingDate'", TextView.class);
    // Both state labels and the ignore button call go2Task with the clicked view, so the activity
    // must tell them apart from the view it is passed.
    view = Utils.findRequiredView(source, R.id.farming_state, "field 'farmingState' and method 'go2Task'");
    target.farmingState = Utils.castView(view, R.id.farming_state, "field 'farmingState'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farming_state1, "field 'farmingState1' and method 'go2Task'");
    target.farmingState1 = Utils.castView(view, R.id.farming_state1, "field 'farmingState1'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
    target.farmingDesp = Utils.findRequiredViewAsType(source, R.id.farming_desp, "field 'farmingDesp'", TextView.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", LinearLayout.class);
    target.itemStandard = Utils.findRequiredViewAsType(source, R.id.item_standard, "field 'itemStandard'", RecyclerView.class);
    target.itemVideo = Utils.findRequiredViewAsType(source, R.id.item_video, "field 'itemVideo'", RecyclerView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.itemLand = Utils.findRequiredViewAsType(source, R.id.item_land, "field 'itemLand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'btIgnore' and method 'go2Task'");
    target.btIgnore = Utils.castView(view, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.rlvCropEnviroinment = Utils.findRequiredViewAsType(source, R.id.rlv_crop_enviroinment, "field 'rlvCropEnviroinment'", RecyclerView.class);
    target.llFarming = Utils.findRequiredViewAsType(source, R.id.ll_farming, "field 'llFarming'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingReferenceRecommendV3Activity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from a layout that is being
    // torn down.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ivFarming = null;
    target.tvSelectType = null;
    target.tvTaskDate = null;
    target.parentLayout = null;
    target.videoFrame = null;
    target.farmingName1 = null;
    target.farmingDate = null;
    target.farmingState = null;
    target.farmingState1 = null;
    target.farmingDesp = null;
    target.expandView = null;
    target.itemStandard = null;
    target.itemVideo = null;
    target.tvRemarks = null;
    target.itemLand = null;
    target.btIgnore = null;
    target.submitLayout = null;
    target.rlvCropEnviroinment = null;
    target.llFarming = null;

    // Each anonymous listener captures the final target, so detaching them stops a late click from
    // calling into an activity whose bindings are cleared.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
