/*
 * Connects ISaleActivity's annotated fields and click methods to views in its layout, and detaches
 * them again. The constructor looks up each view id in source and stores it in the matching target
 * field. For clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls the target's method. unbind nulls the target fields, then
 * uses the kept views to remove those listeners; it can run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ISaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private ISaleActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still reach them
   * after those fields are nulled; selectAddressView has no matching target field.
   */
  private View tvTitleBarLeftView;
  private View crossNameView;
  private View greenHouseView;
  private View startTimeView;
  private View endTimeView;
  private View selectPhotoView;
  private View commitView;
  private View selectAddressView;

  @UiThread
  public ISaleActivity_ViewBinding(ISaleActivity target) {
    // Binds against the window's decor view, so every id is looked up in the activity's full view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ISaleActivity_ViewBinding(final ISaleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, so every listed id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView checks the found view against TextView and reports the field name if the type
    // differs.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a double
    // tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    // This one view carries a field and two methods.
    view = Utils.findRequiredView(source, R.id.quality, "field 'crossName', method 'getQuality', and method 'selectCross'");
    target.crossName = Utils.castView(view, R.id.quality, "field 'crossName'", TextView.class);
    crossNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both methods bound to R.id.quality run on one click, getQuality before selectCross.
        target.getQuality();
        target.selectCross();
      }
    });
    view = Utils.findRequiredView(source, R.id.green_house, "field 'greenHouse' and method 'selectFarm'");
    target.greenHouse = Utils.castView(view, R.id.green_house, "field 'greenHouse'", TextView.class);
    greenHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFarm();
      }
    });
    target.quality1 = Utils.findRequiredViewAsType(source, R.id.quality1, "field 'quality1'", RadioButton.class);
    target.quality2 = Utils.findRequiredViewAsType(source, R.id.quality2, "field 'quality2'", RadioButton.class);
    target.qualitySelect = Utils.findRequiredViewAsType(source, R.id.qualitySelect, "field 'qualitySelect'", RadioGroup.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'selectStartTime'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'selectEndTime'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime();
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'selectPhoto' and method 'selectImg'");
    target.selectPhoto = Utils.castView(view, R.id.select_photo, "field 'selectPhoto'", TextView.class);
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'submit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.qualityLin = Utils.findRequiredViewAsType(source, R.id.quality_lin, "field 'qualityLin'", LinearLayout.class);
    // The address picker view is looked up only for its click handler; no target field receives
    // it.
    view = Utils.findRequiredView(source, R.id.select_address, "method 'selectAddress'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ISaleActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.title = null;
    target.crossName = null;
    target.greenHouse = null;
    target.quality1 = null;
    target.quality2 = null;
    target.qualitySelect = null;
    target.count = null;
    target.price = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.note = null;
    target.selectPhoto = null;
    target.commit = null;
    target.qualityLin = null;

    // Listeners are removed through the kept views, which still hold them even though the target
    // fields above are already null.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    crossNameView.setOnClickListener(null);
    crossNameView = null;
    greenHouseView.setOnClickListener(null);
    greenHouseView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
