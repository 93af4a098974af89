/*
 * Wires AccumulatedTemperatureActivity's annotated view fields and click handlers to views in its
 * layout, and undoes that wiring on unbind. The constructor finds each id under source, casts the
 * view and stores it in the target's field. For the three clickable views, it also keeps the view
 * in a field and attaches a debouncing listener that calls closeBack or onViewClicked. unbind
 * clears the target, the fields and the listeners, and calling it a second time throws.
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

public class AccumulatedTemperatureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, which uses null to mean the
   * bindings are cleared.
   */
  private AccumulatedTemperatureActivity target;

  /**
   * The clickable views are retained so unbind can remove their listeners.
   */
  private View view2131298838;

  private View view2131298388;

  private View view2131298833;

  @UiThread
  public AccumulatedTemperatureActivity_ViewBinding(AccumulatedTemperatureActivity target) {
    // Binding against the window's decor view means the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedTemperatureActivity_ViewBinding(final AccumulatedTemperatureActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error
    // naming both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so closeBack is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvEat = Utils.findRequiredViewAsType(source, R.id.tv_eat, "field 'tvEat'", TextView.class);
    target.tvAat = Utils.findRequiredViewAsType(source, R.id.tv_aat, "field 'tvAat'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_crop, "field 'tvCrop' and method 'onViewClicked'");
    target.tvCrop = Utils.castView(view, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    view2131298388 = view;
    // Both the crop label and the time label route to onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131298833 = view;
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
    AccumulatedTemperatureActivity target = this.target;
    // A second unbind fails here instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvEat = null;
    target.tvAat = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCrop = null;
    target.tvTime = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131298833.setOnClickListener(null);
    view2131298833 = null;
  }
}
