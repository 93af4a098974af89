/*
 * Binds the views of a BatchControlActivity layout to the activity's fields and sends their clicks
 * to the activity's handlers, then undoes all of it on request. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. Views
 * that also get a listener are kept in private fields here so unbind can detach those listeners
 * later. Most clickable views share onViewClicked(View), so the activity must tell them apart by
 * the view passed in. The left title view calls closeBack instead, and the debug mode row answers
 * only long presses through longClick.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class BatchControlActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is caught.
   */
  private BatchControlActivity target;

  /**
   * Each of these View fields holds a view that got a listener, so unbind can remove it; views
   * without a handler are not kept here.
   */
  private View tvTitleBarLeftView;

  private View tvBatchControlTuyereView;

  private View tvBatchControlDehumidifierView;

  private View tvBatchControlStatusView;

  private View tvBatchControlSettingView;

  private View tvBatchControlInspectionView;

  private View tvBatchControlStopView;

  private View tvBatchControlProgressView;

  private View tvBatchControlSetOnView;

  private View tvBatchControlStrategyView;

  private View batchControlModeDebugView;

  private View llBatchAllControlOpenView;

  private View llBatchAllControlCloseView;

  private View closeButtonView;

  private View commitButtonView;

  @UiThread
  public BatchControlActivity_ViewBinding(BatchControlActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in one pass with no partial rollback: if any required id is missing or has the
   * wrong type, the exception comes out part way, with earlier fields already set on the activity.
   */
  @UiThread
  public BatchControlActivity_ViewBinding(final BatchControlActivity target, View source) {
    this.target = target;

    // Views with no handler are found and cast in one call; the quoted description is used only to
    // name the field in the error raised when the view is missing.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // For views with a handler, the lookup and the cast are split so the same View object can fill
    // the field, be stored for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap runs closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tabBatchControlLayout = Utils.findRequiredViewAsType(source, R.id.tab_batch_control_layout, "field 'tabBatchControlLayout'", TabLayout.class);
    // The field is filled from the id batch_land_control_recycler, not a name matching the field;
    // renaming that id in the layout means changing it here.
    target.batchControlRecycler = Utils.findRequiredViewAsType(source, R.id.batch_land_control_recycler, "field 'batchControlRecycler'", RecyclerView.class);
    target.rbBatchControlSelected = Utils.findRequiredViewAsType(source, R.id.rb_batch_control_selected, "field 'rbBatchControlSelected'", CheckBox.class);
    // From here on, each button passes its own View to the shared onViewClicked, so adding a
    // button means a new block like this one plus a matching branch in the activity.
    view = Utils.findRequiredView(source, R.id.tv_batch_control_tuyere, "field 'tvBatchControlTuyere' and method 'onViewClicked'");
    target.tvBatchControlTuyere = Utils.castView(view, R.id.tv_batch_control_tuyere, "field 'tvBatchControlTuyere'", TextView.class);
    tvBatchControlTuyereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_dehumidifier, "field 'tvBatchControlDehumidifier' and method 'onViewClicked'");
    // The cast type, not the name prefix, must match the layout: this field is a LinearLayout, and
    // castView throws if the layout element is of another type.
    target.tvBatchControlDehumidifier = Utils.castView(view, R.id.tv_batch_control_dehumidifier, "field 'tvBatchControlDehumidifier'", LinearLayout.class);
    tvBatchControlDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_progress, "field 'tvBatchControlProgress' and method 'onViewClicked'");
    target.tvBatchControlProgress = Utils.castView(view, R.id.tv_batch_control_progress, "field 'tvBatchControlProgress'", TextView.class);
    tvBatchControlProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_setting, "field 'tvBatchControlSetting' and method 'onViewClicked'");
    target.tvBatchControlSetting = Utils.castView(view, R.id.tv_batch_control_setting, "field 'tvBatchControlSetting'", LinearLayout.class);
    tvBatchControlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_inspection, "field 'tvBatchControlInspection' and method 'onViewClicked'");
    target.tvBatchControlInspection = Utils.castView(view, R.id.tv_batch_control_inspection, "field 'tvBatchControlInspection'", LinearLayout.class);
    tvBatchControlInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_stop, "field 'tvBatchControlStop' and method 'onViewClicked'");
    target.tvBatchControlStop = Utils.castView(view, R.id.tv_batch_control_stop, "field 'tvBatchControlStop'", LinearLayout.class);
    tvBatchControlStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_status, "field 'tvBatchControlStatus' and method 'onViewClicked'");
    target.tvBatchControlStatus = Utils.castView(view, R.id.tv_batch_control_status, "field 'tvBatchControlStatus'", TextView.class);
    tvBatchControlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_set_on, "field 'tvBatchControlSetOn' and method 'onViewClicked'");
    target.tvBatchControlSetOn = Utils.castView(view, R.id.tv_batch_control_set_on, "field 'tvBatchControlSetOn'", TextView.class);
    tvBatchControlSetOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_strategy, "field 'tvBatchControlStrategy' and method 'onViewClicked'");
    target.tvBatchControlStrategy = Utils.castView(view, R.id.tv_batch_control_strategy, "field 'tvBatchControlStrategy'", TextView.class);
    tvBatchControlStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no click listener at all, only a long-click one.
    view = Utils.findRequiredView(source, R.id.batch_control_mode_debug, "field 'batchControlModeDebug' and method 'longClick'");
    target.batchControlModeDebug = Utils.castView(view, R.id.batch_control_mode_debug, "field 'batchControlModeDebug'", LinearLayout.class);
    batchControlModeDebugView = view;
    // A plain listener with no debouncing; the boolean from longClick is returned as is, and true
    // marks the long press as consumed so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.longClick();
      }
    });
    target.llBatchAllBtn = Utils.findRequiredViewAsType(source, R.id.ll_batch_all_btn, "field 'llBatchAllBtn'", LinearLayout.class);
    target.llBatchBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_batch_bottom_btn, "field 'llBatchBottomBtn'", LinearLayout.class);
    target.seekBarCurrent = Utils.findRequiredViewAsType(source, R.id.seek_bar_current, "field 'seekBarCurrent'", MyCustomBubbleSeekBar.class);
    target.llBatchAllControl = Utils.findRequiredViewAsType(source, R.id.ll_batch_all_control, "field 'llBatchAllControl'", LinearLayout.class);
    // The id tv_batch_control_open is bound to the field llBatchAllControlOpen as a LinearLayout;
    // tv_batch_control_close below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_batch_control_open, "field 'llBatchAllControlOpen' and method 'onViewClicked'");
    target.llBatchAllControlOpen = Utils.castView(view, R.id.tv_batch_control_open, "field 'llBatchAllControlOpen'", LinearLayout.class);
    llBatchAllControlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_control_close, "field 'llBatchAllControlClose' and method 'onViewClicked'");
    target.llBatchAllControlClose = Utils.castView(view, R.id.tv_batch_control_close, "field 'llBatchAllControlClose'", LinearLayout.class);
    llBatchAllControlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity gets its swipe refresh view here, but no refresh listener is attached in this
    // class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // closeButton and commitButton have no field on the activity; they are kept here only so
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitButton, "method 'onViewClicked'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the rest of the method
    // still has the activity to null its fields.
    BatchControlActivity target = this.target;
    // Calling unbind twice throws instead of running again, because the second call would find
    // target already null and could not reach the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a second unbind still fails even if
    // one of the later steps throws.
    this.target = null;

    // Setting every bound field on the activity to null means it no longer holds its views after
    // unbind, and any later use of those fields fails fast with a NullPointerException.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tabBatchControlLayout = null;
    target.batchControlRecycler = null;
    target.rbBatchControlSelected = null;
    target.tvBatchControlTuyere = null;
    target.tvBatchControlDehumidifier = null;
    target.tvBatchControlProgress = null;
    target.tvBatchControlSetting = null;
    target.tvBatchControlInspection = null;
    target.tvBatchControlStop = null;
    target.tvBatchControlStatus = null;
    target.tvBatchControlSetOn = null;
    target.tvBatchControlStrategy = null;
    target.batchControlModeDebug = null;
    target.llBatchAllBtn = null;
    target.llBatchBottomBtn = null;
    target.seekBarCurrent = null;
    target.llBatchAllControl = null;
    target.llBatchAllControlOpen = null;
    target.llBatchAllControlClose = null;
    target.swipeRefreshLayout = null;

    // Each listener captured the activity, so clearing it removes the view's path back to the
    // activity; clearing the stored field then drops this object's hold on the view.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvBatchControlTuyereView.setOnClickListener(null);
    tvBatchControlTuyereView = null;
    tvBatchControlDehumidifierView.setOnClickListener(null);
    tvBatchControlDehumidifierView = null;
    tvBatchControlProgressView.setOnClickListener(null);
    tvBatchControlProgressView = null;
    tvBatchControlSettingView.setOnClickListener(null);
    tvBatchControlSettingView = null;
    tvBatchControlInspectionView.setOnClickListener(null);
    tvBatchControlInspectionView = null;
    tvBatchControlStopView.setOnClickListener(null);
    tvBatchControlStopView = null;
    tvBatchControlStatusView.setOnClickListener(null);
    tvBatchControlStatusView = null;
    tvBatchControlSetOnView.setOnClickListener(null);
    tvBatchControlSetOnView = null;
    tvBatchControlStrategyView.setOnClickListener(null);
    tvBatchControlStrategyView = null;
    // The debug row had a long-click listener, not a click listener, so it is cleared with
    // setOnLongClickListener to match how it was bound.
    batchControlModeDebugView.setOnLongClickListener(null);
    batchControlModeDebugView = null;
    llBatchAllControlOpenView.setOnClickListener(null);
    llBatchAllControlOpenView = null;
    llBatchAllControlCloseView.setOnClickListener(null);
    llBatchAllControlCloseView = null;
    // The two buttons with no activity field are released the same way as the others, which ends
    // the matching set of attach and detach steps.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
