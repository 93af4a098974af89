/*
 * Binds the views of MyParkFarmlandAddActivity's layout into the activity's fields and sends
 * clicks on seven of them back to the activity, then undoes all of it in unbind. The one-argument
 * constructor takes the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up each required view by id, casts it to the widget type of
 * the target field and stores it. For each clickable view, it also keeps the view in a private
 * field and installs a debounced listener. unbind nulls the target's fields and detaches every
 * listener, and a second call throws.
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

public class MyParkFarmlandAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect that bindings were
   * already cleared.
   */
  private MyParkFarmlandAddActivity target;

  /**
   * The views that carry listeners are kept here as well as on the target. unbind nulls the
   * target's fields before it detaches the listeners, so it reaches the views through these
   * private references.
   */
  private View titleBarLeftClickView;

  private View farmlandDetailTypeClickView;

  private View farmlandDetailAddressClickView;

  private View addAreaNextClickView;

  private View myFarmlandDetailTypeClickView;

  private View farmlandGisClickView;

  private View submitClickView;

  @UiThread
  public MyParkFarmlandAddActivity_ViewBinding(MyParkFarmlandAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParkFarmlandAddActivity_ViewBinding(final MyParkFarmlandAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message, so it names both the field and the
    // click method tied to this id.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftClickView = view;
    // Debounced listeners share one enabled flag. After a click, further clicks on any of these
    // views are dropped until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack takes no argument, so the clicked view is not forwarded.
        target.closeBack();
      }
    });
    // No handler is attached here, so no private reference is needed for unbind.
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType' and method 'onViewClicked'");
    // Cast only to TextView, although the field name suggests an edit box; an EditText would also
    // satisfy this cast.
    target.etMyFarmlandDetailType = Utils.castView(view, R.id.et_my_farmland_detail_type, "field 'etMyFarmlandDetailType'", TextView.class);
    farmlandDetailTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view except the left title view routes to this single onViewClicked, which
        // receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress' and method 'onViewClicked'");
    target.etMyFarmlandDetailAddress = Utils.castView(view, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
    farmlandDetailAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMyParkDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_address, "field 'etMyParkDetailAddress'", EditText.class);
    // Bound as TextView rather than EditText, unlike the neighbouring length and width fields.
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
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_gis, "field 'tvMyFarmlandGis' and method 'onViewClicked'");
    target.tvMyFarmlandGis = Utils.castView(view, R.id.tv_my_farmland_gis, "field 'tvMyFarmlandGis'", TextView.class);
    farmlandGisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit' and method 'onViewClicked'");
    target.btMyDetailSubmit = Utils.castView(view, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gisLayout = Utils.findRequiredViewAsType(source, R.id.gis_layout, "field 'gisLayout'", LinearLayout.class);
    target.etMyParkDetailLength = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_length, "field 'etMyParkDetailLength'", EditText.class);
    target.etMyParkDetailWidth = Utils.findRequiredViewAsType(source, R.id.et_my_park_detail_width, "field 'etMyParkDetailWidth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkFarmlandAddActivity target = this.target;
    // Calling unbind twice fails here instead of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call is rejected even if a step below throws.
    this.target = null;

    // After this point, activity code reading any bound field sees null.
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

    // Each anonymous listener captures the final target parameter. Removing it stops the view from
    // keeping the activity reachable through the listener.
    titleBarLeftClickView.setOnClickListener(null);
    titleBarLeftClickView = null;
    farmlandDetailTypeClickView.setOnClickListener(null);
    farmlandDetailTypeClickView = null;
    farmlandDetailAddressClickView.setOnClickListener(null);
    farmlandDetailAddressClickView = null;
    addAreaNextClickView.setOnClickListener(null);
    addAreaNextClickView = null;
    myFarmlandDetailTypeClickView.setOnClickListener(null);
    myFarmlandDetailTypeClickView = null;
    farmlandGisClickView.setOnClickListener(null);
    farmlandGisClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
