/*
 * Connects PestDiseaseModelsActivity to its layout: it looks up the title bar views, the
 * layout_title container, the TabLayout and the NoScrollViewPager by id under a root view, and
 * stores them in the activity's fields. Only the left title view gets a click listener, which
 * calls closeBack. unbind nulls the fields, detaches that listener and may run only once per
 * binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class PestDiseaseModelsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker for whether the bindings are
   * still live.
   */
  private PestDiseaseModelsActivity target;

  /**
   * Kept only so unbind can remove the click listener it carries.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public PestDiseaseModelsActivity_ViewBinding(PestDiseaseModelsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PestDiseaseModelsActivity_ViewBinding(final PestDiseaseModelsActivity target, View view
      ) {
    this.target = target;

    View view1;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Missing ids make findRequiredView throw, and the description text is used in that
    // exception's message.
    view1 = Utils.findRequiredView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view1, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view1;
    // Each click reaches closeBack through the final captured target, and the debouncing filters
    // rapid repeat taps.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PestDiseaseModelsActivity target = this.target;
    // Guards against a double unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener removes the view's reference back to the activity held by the
    // anonymous class.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
