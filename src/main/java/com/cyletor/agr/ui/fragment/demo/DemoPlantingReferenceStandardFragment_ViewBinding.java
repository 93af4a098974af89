/*
 * Binds the five views the fragment reads: the tab strip, the pager, the crop image and the two
 * header texts. Each is looked up by id in the inflated layout and cast to its field's type.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoPlantingReferenceStandardFragment_ViewBinding implements Unbinder {
  private DemoPlantingReferenceStandardFragment target;

  @UiThread
  public DemoPlantingReferenceStandardFragment_ViewBinding(DemoPlantingReferenceStandardFragment target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail here rather than later inside
    // the fragment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpage, "field 'tabViewpage'", ViewPager.class);
    target.cropImg = Utils.findRequiredViewAsType(source, R.id.crop_img, "field 'cropImg'", ImageView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.reference, "field 'reference'", TextView.class);
    target.referenceDate = Utils.findRequiredViewAsType(source, R.id.referenceDate, "field 'referenceDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoPlantingReferenceStandardFragment target = this.target;
    // Nulling target first makes a second unbind call throw; after that, each bound field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabViewpage = null;
    target.cropImg = null;
    target.reference = null;
    target.referenceDate = null;
  }
}
