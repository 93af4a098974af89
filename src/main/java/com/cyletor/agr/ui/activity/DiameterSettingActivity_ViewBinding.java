/*
 * Binds the eight view fields of a DiameterSettingActivity from a root view and routes three
 * clicks. A tap on the left title view calls closeBack; taps on the frequency field and the submit
 * button call onViewClicked. Those three views are kept so that unbind, which may run only once,
 * can detach their listeners after nulling the activity's fields.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DiameterSettingActivity_ViewBinding implements Unbinder {
  private DiameterSettingActivity target;

  private View frequencyClickable;
  private View submitClickable;
  private View titleLeftClickable;

  @UiThread
  public DiameterSettingActivity_ViewBinding(DiameterSettingActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiameterSettingActivity_ViewBinding(final DiameterSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The left title view goes to closeBack rather than onViewClicked, matching the activity's
    // separate click handler for it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection_frequency, "field 'tvCollectionFrequency' and method 'onViewClicked'");
    target.tvCollectionFrequency = Utils.castView(view, R.id.tv_collection_frequency, "field 'tvCollectionFrequency'", TextView.class);
    frequencyClickable = view;
    // The frequency field and the submit button share onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFruitDiameterNumerical = Utils.findRequiredViewAsType(source, R.id.tv_fruit_diameter_numerical, "field 'tvFruitDiameterNumerical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiameterSettingActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSn = null;
    target.tvCollectionFrequency = null;
    target.tvFruitDiameterNumerical = null;
    target.submitButton = null;

    // Each stored view drops its listener, since the listener keeps the activity reachable, and
    // the stored reference is then cleared.
    titleLeftClickable.setOnClickListener(null);
    titleLeftClickable = null;
    frequencyClickable.setOnClickListener(null);
    frequencyClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
  }
}
