/*
 * Wires LandGisActivity's title bar, map view, map checkbox, two address text views, tool controls
 * and two layouts to views found by id under a root view. Clicks from eight views all go to the
 * single handler viewClick, which receives the clicked view so it can tell them apart. Six of
 * those eight are also stored as fields, while iv_save and iv_enclosure are only listened to. Each
 * clickable view is kept in a private field so unbind can remove its listener after nulling the
 * activity's fields; unbind can succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyletor.agr.R;

public class LandGisActivity_ViewBinding implements Unbinder {
  private LandGisActivity target;

  /**
   * These eight fields, in declaration order, hold the views with ids tv_title_bar_left,
   * tv_title_bar_right, iv_pre, iv_delete, iv_cancel, iv_next, iv_save and iv_enclosure. They are
   * kept only so unbind can detach the listeners set on them.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131297097;

  private View view2131297067;

  private View view2131297059;

  private View view2131297093;

  private View view2131297106;

  private View view2131297070;

  @UiThread
  public LandGisActivity_ViewBinding(LandGisActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be in place when this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandGisActivity_ViewBinding(final LandGisActivity target, View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvCenter'", TextView.class);
    // The description string names both the field and the handler, so a missing or wrongly typed
    // view produces an error that says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvLeft' and method 'viewClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvLeft'", TextView.class);
    view2131298838 = view;
    // Every listener passes the clicked view p0 through, so viewClick must branch on that view or
    // its id to know which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvRight' and method 'viewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapCb = Utils.findRequiredViewAsType(source, R.id.map_cb, "field 'mapCb'", CheckBox.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.current_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.current_address2, "field 'tvAddress2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'viewClick'");
    // castView requires the view with id iv_pre to be a TextView or a subclass. Any other type
    // makes this constructor throw, and the same holds for iv_delete, iv_cancel and iv_next below.
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'viewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'viewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'viewClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // rlTools is typed as LinearLayout, so the view with id rl_tools must be a LinearLayout or a
    // subclass.
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    // iv_save and iv_enclosure get listeners but no fields, so the activity can reach them only
    // through the view handed to viewClick.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'viewClick'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enclosure, "method 'viewClick'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing this.target. This lets the guard mark the binding
    // as released while the old activity's fields can still be nulled.
    LandGisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.layoutTitle = null;
    target.mMapView = null;
    target.mapCb = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.ivPre = null;
    target.ivDelete = null;
    target.ivCancel = null;
    target.ivNext = null;
    target.rlTools = null;
    target.addressLayout = null;

    // Each listener is removed and its holder dropped. The anonymous listeners capture the
    // activity, so leaving them attached would keep the views referring to it.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
  }
}
