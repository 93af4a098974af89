/*
 * Binds the fragment's annotated fields to views in its inflated layout and routes clicks on the
 * three time-range tabs to viewCheck. The constructor looks up each id and throws if a required
 * view is absent or of the wrong type. It keeps the three clickable views so that unbind can later
 * detach their listeners. unbind nulls every bound field and listener, and it can succeed only
 * once per binding, because the cleared target makes a second call throw.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class PlantingTabEnvironmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  private PlantingTabEnvironmentFragment target;

  /**
   * Held only so that unbind can remove the click listeners from these views.
   */
  private View tab1ClickView;
  private View tab2ClickView;
  private View tab3ClickView;

  @UiThread
  public PlantingTabEnvironmentFragment_ViewBinding(final PlantingTabEnvironmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.soilTabLayout = Utils.findRequiredViewAsType(source, R.id.soil_tab_layout, "field 'soilTabLayout'", TabLayout.class);
    target.soilChartPager = Utils.findRequiredViewAsType(source, R.id.soil_chart, "field 'soilChartPager'", NoScrollViewPager.class);
    target.climateTabLayout = Utils.findRequiredViewAsType(source, R.id.climate_tab_layout, "field 'climateTabLayout'", TabLayout.class);
    target.climateChartPager = Utils.findRequiredViewAsType(source, R.id.climate_chart, "field 'climateChartPager'", NoScrollViewPager.class);
    target.hourTV = Utils.findRequiredViewAsType(source, R.id.hourTV, "field 'hourTV'", TextView.class);
    target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
    // One lookup serves both the field and the click binding, and the description names both, so
    // an error for a missing view identifies each use.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'viewCheck'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1ClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the clicked view to viewCheck, where its id selects the time range.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCheck(p0);
      }
    });
    target.day7TV = Utils.findRequiredViewAsType(source, R.id.day7TV, "field 'day7TV'", TextView.class);
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.lin3 = Utils.findRequiredView(source, R.id.lin3, "field 'lin3'");
    // Same pattern as tab1: the view is cast into the field, kept for unbind, and wired to
    // viewCheck.
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'viewCheck'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCheck(p0);
      }
    });
    target.day30TV = Utils.findRequiredViewAsType(source, R.id.day30TV, "field 'day30TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'viewCheck'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingTabEnvironmentFragment target = this.target;
    // A second unbind finds the target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soilTabLayout = null;
    target.soilChartPager = null;
    target.climateTabLayout = null;
    target.climateChartPager = null;
    target.hourTV = null;
    target.lin1 = null;
    target.tab1 = null;
    target.day7TV = null;
    target.lin2 = null;
    target.lin3 = null;
    target.tab2 = null;
    target.day30TV = null;
    target.tab3 = null;

    // Each anonymous listener captures the fragment, so detaching the listeners stops these views
    // from keeping it reachable after unbind.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
  }
}
