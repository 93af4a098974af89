/*
 * Connects the views of a PlantingReferenceRecommendV2Activity layout to that activity's fields
 * and click methods, and later releases them. The constructor finds each required view by id
 * inside the source view, casts it to the field's type and stores it on the target. Three of those
 * views also get a debouncing click listener that calls closeBack or go2Task on the target. Those
 * three views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind clears every view field on the target and may run only once.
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
import com.cyletor.agr.view.RoundImageView;

public class PlantingReferenceRecommendV2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and a null value here means the
   * bindings were already cleared.
   */
  private PlantingReferenceRecommendV2Activity target;

  /**
   * Kept only so unbind can remove the click listener; the target's typed field for the same view
   * is cleared separately.
   */
  private View tvTitleBarLeftView;
  private View farmingStateView;
  private View farmingState1View;

  @UiThread
  public PlantingReferenceRecommendV2Activity_ViewBinding(PlantingReferenceRecommendV2Activity target) {
    // Searches the window's decor view, so a view anywhere in the activity's content is found; the
    // content must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceRecommendV2Activity_ViewBinding(final PlantingReferenceRecommendV2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The raw view is fetched separately from the cast because this view also gets a listener and
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener ignores repeated taps that come too quickly, so one quick double tap
    // does not call closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.cropName, "field 'cropName'", TextView.class);
    target.landNo = Utils.findRequiredViewAsType(source, R.id.landNo, "field 'landNo'", TextView.class);
    target.devState1 = Utils.findRequiredViewAsType(source, R.id.dev_state1, "field 'devState1'", TextView.class);
    target.devState2 = Utils.findRequiredViewAsType(source, R.id.dev_state2, "field 'devState2'", TextView.class);
    target.devState3 = Utils.findRequiredViewAsType(source, R.id.dev_state3, "field 'devState3'", TextView.class);
    target.cropImg = Utils.findRequiredViewAsType(source, R.id.cropImg, "field 'cropImg'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", TextView.class);
    target.farmingName1 = Utils.findRequiredViewAsType(source, R.id.farming_name_1, "field 'farmingName1'", TextView.class);
    target.farmingDesp = Utils.findRequiredViewAsType(source, R.id.farming_desp, "field 'farmingDesp'", TextView.class);
    target.itemVideo = Utils.findRequiredViewAsType(source, R.id.item_video, "field 'itemVideo'", RecyclerView.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", LinearLayout.class);
    target.itemLand = Utils.findRequiredViewAsType(source, R.id.item_land, "field 'itemLand'", LinearLayout.class);
    target.farmingDate = Utils.findRequiredViewAsType(source, R.id.farming_date, "field 'farmingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.farming_state, "field 'farmingState' and method 'go2Task'");
    target.farmingState = Utils.castView(view, R.id.farming_state, "field 'farmingState'", TextView.class);
    farmingStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so go2Task can tell farming_state and farming_state1 apart by
        // id, since both call the same method.
        target.go2Task(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farming_state1, "field 'farmingState1' and method 'go2Task'");
    target.farmingState1 = Utils.castView(view, R.id.farming_state1, "field 'farmingState1'", TextView.class);
    farmingState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
    target.rlvCropEnviroinment = Utils.findRequiredViewAsType(source, R.id.rlv_crop_enviroinment, "field 'rlvCropEnviroinment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before any other work, so a second unbind finds null and throws instead
    // of clearing twice.
    PlantingReferenceRecommendV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step the target keeps no references to views in this layout.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.cropName = null;
    target.landNo = null;
    target.devState1 = null;
    target.devState2 = null;
    target.devState3 = null;
    target.cropImg = null;
    target.title = null;
    target.stateName = null;
    target.farmingName1 = null;
    target.farmingDesp = null;
    target.itemVideo = null;
    target.expandView = null;
    target.itemLand = null;
    target.farmingDate = null;
    target.farmingState = null;
    target.farmingState1 = null;
    target.rlvCropEnviroinment = null;

    // Each anonymous listener captures the target, so detaching it stops these views from keeping
    // the activity reachable.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    farmingStateView.setOnClickListener(null);
    farmingStateView = null;
    farmingState1View.setOnClickListener(null);
    farmingState1View = null;
  }
}
