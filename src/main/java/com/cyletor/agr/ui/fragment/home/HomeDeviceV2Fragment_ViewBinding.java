/*
 * Binds HomeDeviceV2Fragment's views from a given root into seven fragment fields and wires
 * debounced click listeners on five views, all routed to onViewClicked. Four of those clickable
 * views, the layout_home_device_* containers, get no fragment field, so this object's bound*
 * fields are the only references unbind can use to remove their listeners. unbind clears the
 * fields and listeners and can succeed only once.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class HomeDeviceV2Fragment_ViewBinding implements Unbinder {
  private HomeDeviceV2Fragment target;

  /**
   * input_delete is the only clickable view that is also stored on the fragment.
   */
  private View boundInputDelete;

  /**
   * This and the following bound fields hold views that the fragment has no field for.
   */
  private View boundIntegratedKanban;

  private View boundAlarm;

  private View boundBatchControl;

  private View boundAccumulatedTemperature;

  /**
   * Must run on the main thread. A missing id or wrong type makes Utils throw
   * IllegalStateException quoting the description, leaving earlier assignments in place.
   */
  @UiThread
  public HomeDeviceV2Fragment_ViewBinding(final HomeDeviceV2Fragment target, View source) {
    this.target = target;

    View view;
    target.tvHomeDeviceDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_device_device_number, "field 'tvHomeDeviceDeviceNumber'", TextView.class);
    target.tvHomeDeviceWarmingNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_device_warming_number, "field 'tvHomeDeviceWarmingNumber'", TextView.class);
    target.homeDeviceBatchNumber = Utils.findRequiredViewAsType(source, R.id.home_device_batch_number, "field 'homeDeviceBatchNumber'", TextView.class);
    // Lookup and cast are split so the raw view can be kept in boundInputDelete as well as cast
    // into the fragment's field.
    view = Utils.findRequiredView(source, R.id.input_delete, "field 'inputDelete' and method 'onViewClicked'");
    target.inputDelete = Utils.castView(view, R.id.input_delete, "field 'inputDelete'", TextView.class);
    boundInputDelete = view;
    // Butter Knife's DebouncingOnClickListener shares one enable flag across all its instances, so
    // a second tap on any of these five views before the posted re-enable is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.rvHomeDeviceLandList = Utils.findRequiredViewAsType(source, R.id.rv_home_device_land_list, "field 'rvHomeDeviceLandList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // No castView here because no field is assigned; the description names only the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.layout_home_device_integrated_kanban, "method 'onViewClicked'");
    boundIntegratedKanban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked serves all five click bindings and must branch on p0, for example by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_device_alarm, "method 'onViewClicked'");
    boundAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_device_batch_control, "method 'onViewClicked'");
    boundBatchControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_device_accumulated_temperature, "method 'onViewClicked'");
    boundAccumulatedTemperature = view;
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
    // target is cleared before any other work, so a repeated call fails at the null check.
    HomeDeviceV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeDeviceDeviceNumber = null;
    target.tvHomeDeviceWarmingNumber = null;
    target.homeDeviceBatchNumber = null;
    target.inputDelete = null;
    target.search = null;
    target.rvHomeDeviceLandList = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the bound fields, which are the only references left to the
    // four container views.
    boundInputDelete.setOnClickListener(null);
    boundInputDelete = null;
    boundIntegratedKanban.setOnClickListener(null);
    boundIntegratedKanban = null;
    boundAlarm.setOnClickListener(null);
    boundAlarm = null;
    boundBatchControl.setOnClickListener(null);
    boundBatchControl = null;
    boundAccumulatedTemperature.setOnClickListener(null);
    boundAccumulatedTemperature = null;
  }
}
