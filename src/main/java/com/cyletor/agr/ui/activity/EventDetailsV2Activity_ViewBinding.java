/*
 * Binds the event-details screen's title-bar and detail views from a root view into the activity's
 * fields, and makes taps on the left title-bar view call closeBace. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every bound field and removes the one
 * listener, and can succeed only once for each binding object.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EventDetailsV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EventDetailsV2Activity target;

  /**
   * Holds the left title-bar view so unbind can remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view2131298838;

  @UiThread
  public EventDetailsV2Activity_ViewBinding(EventDetailsV2Activity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsV2Activity_ViewBinding(final EventDetailsV2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is not under source or the
    // view is not of the given class.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Fetched untyped first so the same view can be cast into the field and also get the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBace'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls closeBace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBace();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvEventDetailsDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_details_device_number, "field 'tvEventDetailsDeviceNumber'", TextView.class);
    target.tvEventDetailsGatewayNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_details_gateway_number, "field 'tvEventDetailsGatewayNumber'", TextView.class);
    target.tvEventDetailsFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_farmland_name, "field 'tvEventDetailsFarmlandName'", TextView.class);
    target.tvEventDetailsEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_type, "field 'tvEventDetailsEventType'", TextView.class);
    target.tvEventDetailsEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_name, "field 'tvEventDetailsEventName'", TextView.class);
    target.tvEventDetailsEventLevel = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_level, "field 'tvEventDetailsEventLevel'", TextView.class);
    target.tvEventDetailsEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_time, "field 'tvEventDetailsEventTime'", TextView.class);
    target.tvEventDetailsEventDetail = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_detail, "field 'tvEventDetailsEventDetail'", TextView.class);
    target.tvEventDetailsEventDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_device_name, "field 'tvEventDetailsEventDeviceName'", TextView.class);
    target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity to a local before clearing the field, so its views can still be nulled
    // through it.
    EventDetailsV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvEventDetailsDeviceNumber = null;
    target.tvEventDetailsGatewayNumber = null;
    target.tvEventDetailsFarmlandName = null;
    target.tvEventDetailsEventType = null;
    target.tvEventDetailsEventName = null;
    target.tvEventDetailsEventLevel = null;
    target.tvEventDetailsEventTime = null;
    target.tvEventDetailsEventDetail = null;
    target.tvEventDetailsEventDeviceName = null;
    target.llDeviceName = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
