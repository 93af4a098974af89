/*
 * Connects the views of MyParkFarmlandAddV4Activity's layout to that activity's fields and
 * forwards clicks on seven of them to its methods. The constructor finds each required view under
 * a root view, casts it to the field's type and assigns it. Clickable views are also kept in
 * viewSource fields, each with a DebouncingOnClickListener that calls closeBack for the
 * title-bar-left view and onViewClicked for the other six. unbind must run once after
 * construction: it nulls the eighteen view fields, then removes each stored listener and drops the
 * view.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Keeps the activity and each view that received a listener, so unbind can detach precisely those
 * listeners.
 */
public class MyParkFarmlandAddV4Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyParkFarmlandAddV4Activity target;

  /**
   * Title-bar-left view, stored only for removing its closeBack listener later.
   */
  private View viewSource;

  /**
   * viewSource2 to viewSource7 hold, in binding order, the six views wired to onViewClicked.
   */
  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  @UiThread
  public MyParkFarmlandAddV4Activity_ViewBinding(MyParkFarmlandAddV4Activity target) {
    // The decor view is the lookup root, so the activity's layout must be in place before this
    // binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParkFarmlandAddV4Activity_ViewBinding(final MyParkFarmlandAddV4Activity target,
      View source) {
    // Assigned before the lookups; listeners installed below call methods on this same target.
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw; the description string is used only in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView throws if the view is not a TextView.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewSource = view;
    // The debouncing listener drops quick repeat clicks, so one tap runs closeBack at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Lookup and cast in one step for a view without a click handler; it is not kept in a
    // viewSource field.
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType' and method 'onViewClicked'");
    target.etMyFarmlandDetailType = Utils.castView(view, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed over, and the activity tells the six onViewClicked sources
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress' and method 'onViewClicked'");
    target.etMyFarmlandDetailAddress = Utils.castView(view, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMyParkDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_address, "field 'etMyParkDetailAddress'", EditText.class);
    // The area field is bound as a TextView, so only TextView behaviour can be relied on.
    target.etMyParkDetailArea = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_area, "field 'etMyParkDetailArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_area_next, "field 'tvAddAreaNext' and method 'onViewClicked'");
    target.tvAddAreaNext = Utils.castView(view, R.id.tv_add_area_next, "field 'tvAddAreaNext'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType' and method 'onViewClicked'");
    target.tvMyFarmlandDetailType = Utils.castView(view, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    viewSource5 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_gis, "field 'tvMyFarmlandGis' and method 'onViewClicked'");
    target.tvMyFarmlandGis = Utils.castView(view, R.id.tv_my_farmland_gis, "field 'tvMyFarmlandGis'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit' and method 'onViewClicked'");
    // The submit view must be a Button; any other widget type with this id makes castView throw.
    target.btMyDetailSubmit = Utils.castView(view, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit'", Button.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gisLayout = Utils.findRequiredViewAsType(source, R.id.gis_layout, "field 'gisLayout'", LinearLayout.class);
    target.etMyParkDetailLength = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_length, "field 'etMyParkDetailLength'", EditText.class);
    // If any earlier lookup throws, later fields stay unset and the listeners installed so far
    // stay attached.
    target.etMyParkDetailWidth = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_width, "field 'etMyParkDetailWidth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkFarmlandAddV4Activity target = this.target;
    // Calling unbind twice throws IllegalStateException, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to the view fields through the activity yields null.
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
    target.tvMyFarmlandGis = null;
    target.photoFrame = null;
    target.btMyDetailSubmit = null;
    target.gisLayout = null;
    target.etMyParkDetailLength = null;
    target.etMyParkDetailWidth = null;

    // Each anonymous listener holds target, so it is detached before the stored view reference is
    // cleared.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
  }
}
