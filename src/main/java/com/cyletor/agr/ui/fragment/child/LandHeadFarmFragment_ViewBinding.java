/*
 * Binds the views of a farmland header layout to the fields of a fragment, then clears them again.
 * The constructor looks up each view by id inside source and assigns it to the matching field on
 * target. unbind nulls those fields and drops the target reference. unbind must follow
 * construction and may run only once per binding.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyletor.agr.R;

public class LandHeadFarmFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private LandHeadFarmFragment target;

  @UiThread
  public LandHeadFarmFragment_ViewBinding(LandHeadFarmFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view is not of the given class, so any layout lacking one of these ids cannot be bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvFarmlandDetailFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_farmland_name, "field 'tvFarmlandDetailFarmlandName'", TextView.class);
    target.tvFarmlandDetailUser = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_user, "field 'tvFarmlandDetailUser'", TextView.class);
    target.tvFarmlandDetailPlantingDate = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_planting_date, "field 'tvFarmlandDetailPlantingDate'", TextView.class);
    target.tvFarmlandDetailSubordinatePark = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_subordinate_park, "field 'tvFarmlandDetailSubordinatePark'", TextView.class);
    target.tvFarmlandDetailSignCrop = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_sign_crop, "field 'tvFarmlandDetailSignCrop'", TextView.class);
    target.tvFarmlandDetailPosition = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_position, "field 'tvFarmlandDetailPosition'", TextView.class);
    // Looked up without a class check, so this field is assigned as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.state2Line = Utils.findRequiredViewAsType(source, R.id.state2Line, "field 'state2Line'", LinearLayout.class);
    target.state4Line = Utils.findRequiredViewAsType(source, R.id.state4Line, "field 'state4Line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandHeadFarmFragment target = this.target;
    // A second unbind reaches this point with target already null and throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call sees the cleared
    // state.
    this.target = null;

    target.banner = null;
    target.tvFarmlandDetailFarmlandName = null;
    target.tvFarmlandDetailUser = null;
    target.tvFarmlandDetailPlantingDate = null;
    target.tvFarmlandDetailSubordinatePark = null;
    target.tvFarmlandDetailSignCrop = null;
    target.tvFarmlandDetailPosition = null;
    target.view = null;
    target.state2 = null;
    target.state3 = null;
    target.state2Line = null;
    target.state4Line = null;
  }
}
