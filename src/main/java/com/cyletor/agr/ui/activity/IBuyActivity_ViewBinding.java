/*
 * Connects IBuyActivity's annotated fields and click methods to the views of a layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * clickable views it also sets a debouncing listener that calls the matching method. The clickable
 * views are kept in this object so unbind can remove their listeners later. unbind clears every
 * activity field and listener, and it can run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class IBuyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees the null and throws.
   */
  private IBuyActivity target;

  /**
   * These click-target views are held only so unbind can detach each listener.
   */
  private View closeBackView;
  private View crossNameView;
  private View startTimeView;
  private View endTimeView;
  private View selectImgView;
  private View submitView;
  private View selectAddressView;

  @UiThread
  public IBuyActivity_ViewBinding(IBuyActivity target) {
    // Binds against the window's decor view, so the activity's content must already be attached
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IBuyActivity_ViewBinding(final IBuyActivity target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // The required lookup fails with an exception naming the field and method when the id is not
    // in the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    // One view carries the crossName field and two click methods.
    view = Utils.findRequiredView(source, R.id.quality, "field 'crossName', method 'getQuality', and method 'selectCross'");
    target.crossName = Utils.castView(view, R.id.quality, "field 'crossName'", TextView.class);
    crossNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click runs both methods in this order, getQuality first and then selectCross.
        target.getQuality();
        target.selectCross();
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
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'selectPhoto' and method 'selectImg'");
    target.selectPhoto = Utils.castView(view, R.id.select_photo, "field 'selectPhoto'", TextView.class);
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'submit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // This view has a click method but no field in the activity, so only the listener is attached.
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
    // Copied to a local variable before the field is cleared, so the rest of the method can still
    // reach the activity.
    IBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.title = null;
    target.crossName = null;
    target.quality1 = null;
    target.quality2 = null;
    target.qualitySelect = null;
    target.count = null;
    target.price = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.selectPhoto = null;
    target.commit = null;
    target.note = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity after unbind.
    closeBackView.setOnClickListener(null);
    closeBackView = null;
    crossNameView.setOnClickListener(null);
    crossNameView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    selectImgView.setOnClickListener(null);
    selectImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
