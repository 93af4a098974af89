/*
 * Connects a WarningSettingActivity to its views: the constructor looks up each required view in
 * the given source view, casts it and stores it in the activity's field. Nine of those views also
 * get a debouncing click listener that forwards to closeBack, warnSetting or onViewClicked. The
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * The constructor has to run before the activity reads any bound field, and unbind may be called
 * only once, since a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class WarningSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private WarningSettingActivity target;

  /**
   * Each of these view fields is set once in the constructor and is kept only so unbind can remove
   * that view's click listener.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131298959;

  private View view2131298304;

  private View view2131298625;

  private View view2131298470;

  private View view2131296415;

  private View view2131296310;

  private View view2131298697;

  @UiThread
  public WarningSettingActivity_ViewBinding(WarningSettingActivity target) {
    // Binds against the window's decor view, so every required id must be found somewhere in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningSettingActivity_ViewBinding(final WarningSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at bind time instead of leaving a null field; the quoted text names the
    // field for that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is fetched once and then used twice, to fill tvTitleBarLeft and to attach the
    // listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a fast double tap on the back view calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'warnSetting'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warnSetting();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // This and the later clickable views all call onViewClicked with the clicked view p0, so the
    // activity has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_warning_type, "field 'tvWarningType' and method 'onViewClicked'");
    target.tvWarningType = Utils.castView(view, R.id.tv_warning_type, "field 'tvWarningType'", TextView.class);
    view2131298959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cropUrl = Utils.findRequiredViewAsType(source, R.id.crop_url, "field 'cropUrl'", RoundImageView.class);
    target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_crop_name, "field 'tvCropName'", TextView.class);
    target.tvCropTime = Utils.findRequiredViewAsType(source, R.id.tv_crop_time, "field 'tvCropTime'", TextView.class);
    target.tvGrowthPeriod = Utils.findRequiredViewAsType(source, R.id.tv_growth_period, "field 'tvGrowthPeriod'", TextView.class);
    target.layoutModel = Utils.findRequiredViewAsType(source, R.id.layout_model, "field 'layoutModel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alternate_husbandry, "field 'tvAlternateHusbandry' and method 'onViewClicked'");
    target.tvAlternateHusbandry = Utils.castView(view, R.id.tv_alternate_husbandry, "field 'tvAlternateHusbandry'", TextView.class);
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model_warning, "field 'tvModelWarning' and method 'onViewClicked'");
    target.tvModelWarning = Utils.castView(view, R.id.tv_model_warning, "field 'tvModelWarning'", TextView.class);
    view2131298625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recModelWarning = Utils.findRequiredViewAsType(source, R.id.rec_model_warning, "field 'recModelWarning'", RecyclerView.class);
    target.recElement = Utils.findRequiredViewAsType(source, R.id.rec_element, "field 'recElement'", RecyclerView.class);
    // Field tvCustom is filled from R.id.tv_element, so a rename of either the field or the id has
    // to keep this pairing, including the cast in the next line.
    view = Utils.findRequiredView(source, R.id.tv_element, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_element, "field 'tvCustom'", TextView.class);
    view2131298470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCustom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'layoutCustom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_crop, "field 'addCrop' and method 'onViewClicked'");
    target.addCrop = Utils.castView(view, R.id.add_crop, "field 'addCrop'", TextView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.corpLayout = Utils.findRequiredViewAsType(source, R.id.corp_layout, "field 'corpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_planting_time, "field 'tvPlantingTime' and method 'onViewClicked'");
    target.tvPlantingTime = Utils.castView(view, R.id.tv_planting_time, "field 'tvPlantingTime'", TextView.class);
    view2131298697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plantingLayout = Utils.findRequiredViewAsType(source, R.id.planting_layout, "field 'plantingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so a second unbind finds
    // null and throws instead of repeating the work.
    WarningSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; after this, any code in the
    // activity that reads these fields gets null.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWarningType = null;
    target.cropUrl = null;
    target.tvCropName = null;
    target.tvCropTime = null;
    target.tvGrowthPeriod = null;
    target.layoutModel = null;
    target.tvAlternateHusbandry = null;
    target.tvModelWarning = null;
    target.recModelWarning = null;
    target.recElement = null;
    target.tvCustom = null;
    target.layoutCustom = null;
    target.btnSubmit = null;
    target.nameLayout = null;
    target.addCrop = null;
    target.corpLayout = null;
    target.tvPlantingTime = null;
    target.plantingLayout = null;

    // Each listener captures the activity, so removing the listeners before dropping the view
    // references breaks the link from the views back to the activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298959.setOnClickListener(null);
    view2131298959 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    view2131298470.setOnClickListener(null);
    view2131298470 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131298697.setOnClickListener(null);
    view2131298697 = null;
  }
}
