/*
 * Wires AddPlantPlanActivity's annotated fields and click handlers to views in the layout. The
 * constructor finds each view by id under a root view, assigns it to the activity's field, and
 * attaches debouncing listeners that forward clicks to closeBack, commit and selectCross. It keeps
 * the three clickable views so that unbind can later detach their listeners, and unbind nulls
 * every field it set. A binder can be unbound only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddPlantPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private AddPlantPlanActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View tvTitleBarLeftView;
  private View btSubmitView;
  private View tvAddCropNameView;

  @UiThread
  public AddPlantPlanActivity_ViewBinding(AddPlantPlanActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantPlanActivity_ViewBinding(final AddPlantPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // posted reset, so a fast double tap runs closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    target.ivMyFarmlandDetailNameNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_name_next, "field 'ivMyFarmlandDetailNameNext'", ImageView.class);
    target.tvMyFarmlandDetailType = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    target.ivMyFarmlandDetailTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_type_next, "field 'ivMyFarmlandDetailTypeNext'", ImageView.class);
    target.etMyFarmlandDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_number, "field 'etMyFarmlandDetailNumber'", EditText.class);
    target.ivMyFarmlandDetailAreaNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_area_next, "field 'ivMyFarmlandDetailAreaNext'", ImageView.class);
    target.etMyFarmlandManager = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_manager, "field 'etMyFarmlandManager'", EditText.class);
    target.etMyFarmlandDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit' and method 'commit'");
    target.btMyFarmlandDetailSubmit = Utils.castView(view, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // tv_add_crop_name has no field on the activity; it is looked up only to attach the
    // selectCross listener.
    view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "method 'selectCross'");
    tvAddCropNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCross();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlantPlanActivity target = this.target;
    // A second unbind call throws instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.etMyFarmlandDetailName = null;
    target.ivMyFarmlandDetailNameNext = null;
    target.tvMyFarmlandDetailType = null;
    target.ivMyFarmlandDetailTypeNext = null;
    target.etMyFarmlandDetailNumber = null;
    target.ivMyFarmlandDetailAreaNext = null;
    target.etMyFarmlandManager = null;
    target.etMyFarmlandDetailAddress = null;
    target.btMyFarmlandDetailSubmit = null;

    // Removing the listeners matters because each anonymous listener captures target, so the views
    // would otherwise keep the activity reachable.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAddCropNameView.setOnClickListener(null);
    tvAddCropNameView = null;
  }
}
