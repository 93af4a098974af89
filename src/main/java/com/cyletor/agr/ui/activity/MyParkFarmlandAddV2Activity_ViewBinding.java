/*
 * Binds the views of MyParkFarmlandAddV2Activity's layout into the activity's fields and sends
 * clicks on seven of them back to it. The decor-view constructor delegates to the two-argument
 * constructor, which looks up, casts and stores each required view. For the clickable views it
 * keeps a private reference and attaches a debounced listener. unbind reverses both steps once and
 * throws if called again. Unlike the first binding, the farmland address view here gets no click
 * handler, no GIS views are bound, and the crop and plan-time views are clickable.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyParkFarmlandAddV2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already cleared.
   */
  private MyParkFarmlandAddV2Activity target;

  /**
   * These private references exist only so unbind can detach listeners after the target's fields
   * have been nulled.
   */
  private View titleBarLeftClickView;

  private View farmlandDetailTypeClickView;

  private View addAreaNextClickView;

  private View myFarmlandDetailTypeClickView;

  private View submitClickView;

  private View parkDetailCropClickView;

  private View parkDetailPlanTimeClickView;

  @UiThread
  public MyParkFarmlandAddV2Activity_ViewBinding(MyParkFarmlandAddV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParkFarmlandAddV2Activity_ViewBinding(final MyParkFarmlandAddV2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables the
    // shared flag set by an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the left title view goes to closeBack. All other clickable views go to
        // onViewClicked with the clicked view.
        target.closeBack();
      }
    });
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType' and method 'onViewClicked'");
    // Cast to TextView even though the name starts with et.
    target.etMyFarmlandDetailType = Utils.castView(view, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType'", TextView.class);
    farmlandDetailTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener here, so clicks on the address view reach no handler in this
    // binding.
    target.etMyFarmlandDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
    target.etMyParkDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_address, "field 'etMyParkDetailAddress'", EditText.class);
    target.etMyParkDetailArea = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_area, "field 'etMyParkDetailArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_area_next, "field 'tvAddAreaNext' and method 'onViewClicked'");
    target.tvAddAreaNext = Utils.castView(view, R.id.tv_add_area_next, "field 'tvAddAreaNext'", TextView.class);
    addAreaNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType' and method 'onViewClicked'");
    target.tvMyFarmlandDetailType = Utils.castView(view, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    myFarmlandDetailTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.etMyParkDetailSort = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_sort, "field 'etMyParkDetailSort'", EditText.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    // The submit button is bound as Button. Its clicks go to the same onViewClicked as the text
    // views, which must tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit' and method 'onViewClicked'");
    target.btMyDetailSubmit = Utils.castView(view, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMyParkDetailLength = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_length, "field 'etMyParkDetailLength'", EditText.class);
    target.etMyParkDetailWidth = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_width, "field 'etMyParkDetailWidth'", EditText.class);
    // The crop and plan-time views are bound and listened to in the same way as the earlier
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_my_park_detail_crop, "field 'tvMyParkDetailCrop' and method 'onViewClicked'");
    target.tvMyParkDetailCrop = Utils.castView(view, R.id.tv_my_park_detail_crop, "field 'tvMyParkDetailCrop'", TextView.class);
    parkDetailCropClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_park_detail_plan_time, "field 'tvMyParkDetailPlanTime' and method 'onViewClicked'");
    target.tvMyParkDetailPlanTime = Utils.castView(view, R.id.tv_my_park_detail_plan_time, "field 'tvMyParkDetailPlanTime'", TextView.class);
    parkDetailPlanTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkFarmlandAddV2Activity target = this.target;
    // A second unbind fails here with a clear message rather than a NullPointerException later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released. Any later read of them from the activity
    // returns null.
    target.tvTitleBarLeft = null;
    target.etMyFarmlandDetailName = null;
    target.etMyFarmlandDetailType = null;
    target.etMyFarmlandDetailAddress = null;
    target.etMyParkDetailAddress = null;
    target.etMyParkDetailArea = null;
    target.tvAddAreaNext = null;
    target.tvMyFarmlandDetailType = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;
    target.etMyParkDetailSort = null;
    target.layoutTitle = null;
    target.photoFrame = null;
    target.btMyDetailSubmit = null;
    target.etMyParkDetailLength = null;
    target.etMyParkDetailWidth = null;
    target.tvMyParkDetailCrop = null;
    target.tvMyParkDetailPlanTime = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target.
    titleBarLeftClickView.setOnClickListener(null);
    titleBarLeftClickView = null;
    farmlandDetailTypeClickView.setOnClickListener(null);
    farmlandDetailTypeClickView = null;
    addAreaNextClickView.setOnClickListener(null);
    addAreaNextClickView = null;
    myFarmlandDetailTypeClickView.setOnClickListener(null);
    myFarmlandDetailTypeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    parkDetailCropClickView.setOnClickListener(null);
    parkDetailCropClickView = null;
    parkDetailPlanTimeClickView.setOnClickListener(null);
    parkDetailPlanTimeClickView = null;
  }
}
