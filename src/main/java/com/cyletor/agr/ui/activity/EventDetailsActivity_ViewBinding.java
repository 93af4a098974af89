/*
 * Connects EventDetailsActivity's title bar and event-detail text fields to views in its layout,
 * and sends clicks on the left title view to closeBace. The constructor finds each id under a
 * source view and assigns it to the activity's package-visible fields. unbind clears those fields
 * and detaches the one listener. Create one binding per layout and unbind it once, because a
 * second unbind throws.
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

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null by unbind, which marks the binding as cleared.
   */
  private EventDetailsActivity target;

  /**
   * The left title view, kept so its click listener can be removed in unbind.
   */
  private View view2131298838;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // Searches from the window's decor view, so each id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException with the quoted field name if the id is
    // absent or the view is not the stated type, so layout errors surface at bind time.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both the field and the method, because this one view feeds a field
    // assignment and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBace'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so
    // several quick taps call closeBace only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's method by its exact name, so renaming closeBace in the activity
        // requires the same change here.
        target.closeBace();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The event rows are bound regardless of which of them the activity fills, so every id must
    // still exist in the layout.
    target.tvEventDetailsDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_details_device_number, "field 'tvEventDetailsDeviceNumber'", TextView.class);
    target.tvEventDetailsGatewayNumber = Utils.findRequiredViewAsType(source, R.id.tv_event_details_gateway_number, "field 'tvEventDetailsGatewayNumber'", TextView.class);
    target.tvEventDetailsFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_farmland_name, "field 'tvEventDetailsFarmlandName'", TextView.class);
    target.tvEventDetailsEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_type, "field 'tvEventDetailsEventType'", TextView.class);
    target.tvEventDetailsEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_name, "field 'tvEventDetailsEventName'", TextView.class);
    target.tvEventDetailsEventLevel = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_level, "field 'tvEventDetailsEventLevel'", TextView.class);
    target.tvEventDetailsEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_time, "field 'tvEventDetailsEventTime'", TextView.class);
    target.tvEventDetailsEventDetail = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_detail, "field 'tvEventDetailsEventDetail'", TextView.class);
    target.tvEventDetailsEventDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_event_details_event_device_name, "field 'tvEventDetailsEventDeviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A newly bound field needs a matching line
    // in this list.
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

    // Removing the listener releases the activity captured by the anonymous click handler.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
