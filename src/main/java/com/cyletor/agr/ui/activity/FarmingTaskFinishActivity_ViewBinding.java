/*
 * Connects the activity's @BindView fields and @OnClick methods to views found under a root view,
 * and clears them again on unbind. The constructor looks up each id and fails if a required view
 * is missing or has the wrong type. It keeps the two clickable views in fields so unbind can
 * remove their listeners, and unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FarmingTaskFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null so that a second call is
   * detected.
   */
  private FarmingTaskFinishActivity target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View view7f090a16;

  private View view7f090b01;

  @UiThread
  public FarmingTaskFinishActivity_ViewBinding(FarmingTaskFinishActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingTaskFinishActivity_ViewBinding(final FarmingTaskFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One view serves a field and two methods, so the error text names all three.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'closeBack', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f090a16 = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // For the same click, closeBack always runs before viewClick.
        target.closeBack();
        target.viewClick(clicked);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.ivFarming = Utils.findRequiredViewAsType(source, R.id.iv_farming, "field 'ivFarming'", ImageView.class);
    target.tvFarmingName = Utils.findRequiredViewAsType(source, R.id.tv_farming_name, "field 'tvFarmingName'", TextView.class);
    target.tvLandName = Utils.findRequiredViewAsType(source, R.id.tv_land_name, "field 'tvLandName'", TextView.class);
    target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_crop_name, "field 'tvCropName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // voice_play triggers only viewClick.
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    view7f090b01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvStartTimeReal = Utils.findRequiredViewAsType(source, R.id.tv_start_time_real, "field 'tvStartTimeReal'", TextView.class);
    target.tvEndTimeReal = Utils.findRequiredViewAsType(source, R.id.tv_end_time_real, "field 'tvEndTimeReal'", TextView.class);
    target.tvPickReal = Utils.findRequiredViewAsType(source, R.id.tv_pick_real, "field 'tvPickReal'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    // vPick is kept as a plain View, so no cast is needed.
    target.vPick = Utils.findRequiredView(source, R.id.v_pick, "field 'vPick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingTaskFinishActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ivFarming = null;
    target.tvFarmingName = null;
    target.tvLandName = null;
    target.tvCropName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.voicePlay = null;
    target.voiceTime = null;
    target.llUserInputVoice = null;
    target.tvNote = null;
    target.tvStartTimeReal = null;
    target.tvEndTimeReal = null;
    target.tvPickReal = null;
    target.tvScore = null;
    target.tvLevel = null;
    target.llPick = null;
    target.vPick = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
    view7f090b01.setOnClickListener(null);
    view7f090b01 = null;
  }
}
