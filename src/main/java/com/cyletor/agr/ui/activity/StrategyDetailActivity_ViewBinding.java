/*
 * Connects a StrategyDetailActivity to its view tree through Butter Knife. The constructor looks
 * up each required view by id, stores it in the matching activity field, and gives the clickable
 * ones a debouncing listener. Those listeners forward to onViewClicked, to closeBack, or to
 * onViewClicked followed by checkData. Each view that has a listener is also kept in this object's
 * own fields so that unbind can remove the listener later. unbind may run only once after
 * construction; it nulls every activity field it set and detaches every listener.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyRadioGroup;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which is
   * what the guard in unbind checks.
   */
  private StrategyDetailActivity target;

  /**
   * This and the other View fields below point to the same objects as the activity's fields, but
   * they are kept here only so unbind can still reach each view to remove its listener.
   */
  private View time1StartView;

  private View time1EndView;

  private View time2StartView;

  private View time2EndView;

  private View time3StartView;

  private View time3EndView;

  private View intervalHourView;

  private View intervalMinuteView;

  /**
   * Left title bar view; unlike the other clickable views, its listener calls closeBack and passes
   * no view.
   */
  private View titleBarLeftView;

  /**
   * Strategy check view; its single listener runs two activity methods in a row.
   */
  private View checkView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs or the lookups fail.
   */
  @UiThread
  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is missing from source, or any view of the wrong type, makes the Utils lookups
   * throw IllegalStateException. The quoted description string, such as "field 'mTvTitle'", names
   * the field or method in that error.
   */
  @UiThread
  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    // One reused local holds each clickable view between lookup, cast, storing and listener setup.
    View view;
    // findRequiredViewAsType finds and casts in one call and is used for fields that need no
    // listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    // Lookup and cast are split here because the uncast view is also stored in time1StartView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time1_start, "field 'tvWarningStrategyTime1Start' and method 'onViewClicked'");
    target.tvWarningStrategyTime1Start = Utils.castView(view, R.id.tv_warning_strategy_time1_start, "field 'tvWarningStrategyTime1Start'", TextView.class);
    time1StartView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable step
    // runs, and passes the accepted clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the sources apart. All six time views,
        // both interval views, check and submit share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time1_end, "field 'tvWarningStrategyTime1End' and method 'onViewClicked'");
    target.tvWarningStrategyTime1End = Utils.castView(view, R.id.tv_warning_strategy_time1_end, "field 'tvWarningStrategyTime1End'", TextView.class);
    time1EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time2_start, "field 'tvWarningStrategyTime2Start' and method 'onViewClicked'");
    target.tvWarningStrategyTime2Start = Utils.castView(view, R.id.tv_warning_strategy_time2_start, "field 'tvWarningStrategyTime2Start'", TextView.class);
    time2StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time2_end, "field 'tvWarningStrategyTime2End' and method 'onViewClicked'");
    target.tvWarningStrategyTime2End = Utils.castView(view, R.id.tv_warning_strategy_time2_end, "field 'tvWarningStrategyTime2End'", TextView.class);
    time2EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time3_start, "field 'tvWarningStrategyTime3Start' and method 'onViewClicked'");
    target.tvWarningStrategyTime3Start = Utils.castView(view, R.id.tv_warning_strategy_time3_start, "field 'tvWarningStrategyTime3Start'", TextView.class);
    time3StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time3_end, "field 'tvWarningStrategyTime3End' and method 'onViewClicked'");
    target.tvWarningStrategyTime3End = Utils.castView(view, R.id.tv_warning_strategy_time3_end, "field 'tvWarningStrategyTime3End'", TextView.class);
    time3EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The interval hour and minute views follow the same find, cast, store and listen pattern as
    // the time views.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_interval_hour, "field 'tvWarningStrategyIntervalHour' and method 'onViewClicked'");
    target.tvWarningStrategyIntervalHour = Utils.castView(view, R.id.tv_warning_strategy_interval_hour, "field 'tvWarningStrategyIntervalHour'", TextView.class);
    intervalHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_interval_minute, "field 'tvWarningStrategyIntervalMinute' and method 'onViewClicked'");
    target.tvWarningStrategyIntervalMinute = Utils.castView(view, R.id.tv_warning_strategy_interval_minute, "field 'tvWarningStrategyIntervalMinute'", TextView.class);
    intervalMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and assigned.
    target.layoutStrategyDetailController = Utils.findRequiredViewAsType(source, R.id.layout_strategy_detail_controller, "field 'layoutStrategyDetailController'", LinearLayout.class);
    target.rvWarningStrategyTriggering = Utils.findRequiredViewAsType(source, R.id.rv_warning_strategy_triggering, "field 'rvWarningStrategyTriggering'", RecyclerView.class);
    // Binds the title bar's left view to closeBack instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etWarningStrategyName = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_name, "field 'etWarningStrategyName'", EditText.class);
    target.rbWarningStrategyStart = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_start, "field 'rbWarningStrategyStart'", RadioButton.class);
    target.rbWarningStrategyPause = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_pause, "field 'rbWarningStrategyPause'", RadioButton.class);
    target.etWarningStrategyDescription = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_description, "field 'etWarningStrategyDescription'", EditText.class);
    target.ivWarningStrategyDurationReduce = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_duration_reduce, "field 'ivWarningStrategyDurationReduce'", ImageView.class);
    target.tvWarningStrategyDuration = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_duration, "field 'tvWarningStrategyDuration'", TextView.class);
    target.ivWarningStrategyDurationAdd = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_duration_add, "field 'ivWarningStrategyDurationAdd'", ImageView.class);
    target.rbWarningStrategyWater = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_water, "field 'rbWarningStrategyWater'", RadioButton.class);
    target.rbWarningStrategyLight = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_light, "field 'rbWarningStrategyLight'", RadioButton.class);
    target.rbWarningStrategySwitch = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_switch, "field 'rbWarningStrategySwitch'", RadioButton.class);
    target.rbWarningStrategyExhaust = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_exhaust, "field 'rbWarningStrategyExhaust'", RadioButton.class);
    target.rbWarningStrategyWind = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_wind, "field 'rbWarningStrategyWind'", RadioButton.class);
    target.rbWarningStrategyRoller = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_roller, "field 'rbWarningStrategyRoller'", RadioButton.class);
    // The description names both methods because two handlers are bound to this one view.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck', method 'onViewClicked', and method 'checkData'");
    target.tvWarningStrategyCheck = Utils.castView(view, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters: onViewClicked runs first, then checkData, both within the same accepted
        // click.
        target.onViewClicked(p0);
        target.checkData();
      }
    });
    // The submit view shares onViewClicked; only the view passed in lets the handler tell it apart
    // from check.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit' and method 'onViewClicked'");
    target.tvWarningStrategySubmit = Utils.castView(view, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check3'", CheckBox.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'check4'", CheckBox.class);
    target.stateLine = Utils.findRequiredViewAsType(source, R.id.stateLine, "field 'stateLine'", LinearLayout.class);
    target.check5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'check5'", CheckBox.class);
    // Cast to MyRadioGroup, so the layout must declare that exact type under this id or binding
    // throws.
    target.customRadioGroup = Utils.findRequiredViewAsType(source, R.id.CustomRadioGroup, "field 'customRadioGroup'", MyRadioGroup.class);
    target.rvWarningDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_warning_deviceList, "field 'rvWarningDeviceList'", RecyclerView.class);
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException because target is cleared on
   * the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the remaining steps means a repeated call hits the guard even if a
    // later step fails.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity stops referencing the views.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvWarningStrategyTime1Start = null;
    target.tvWarningStrategyTime1End = null;
    target.tvWarningStrategyTime2Start = null;
    target.tvWarningStrategyTime2End = null;
    target.tvWarningStrategyTime3Start = null;
    target.tvWarningStrategyTime3End = null;
    target.tvWarningStrategyIntervalHour = null;
    target.tvWarningStrategyIntervalMinute = null;
    target.layoutStrategyDetailController = null;
    target.rvWarningStrategyTriggering = null;
    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.etWarningStrategyName = null;
    target.rbWarningStrategyStart = null;
    target.rbWarningStrategyPause = null;
    target.etWarningStrategyDescription = null;
    target.ivWarningStrategyDurationReduce = null;
    target.tvWarningStrategyDuration = null;
    target.ivWarningStrategyDurationAdd = null;
    target.rbWarningStrategyWater = null;
    target.rbWarningStrategyLight = null;
    target.rbWarningStrategySwitch = null;
    target.rbWarningStrategyExhaust = null;
    target.rbWarningStrategyWind = null;
    target.rbWarningStrategyRoller = null;
    target.tvWarningStrategyCheck = null;
    target.tvWarningStrategySubmit = null;
    target.radioGroup = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.stateLine = null;
    target.check5 = null;
    target.customRadioGroup = null;
    target.rvWarningDeviceList = null;

    // Each anonymous listener captured the activity through the final target parameter. Removing
    // the listeners stops the views from keeping the activity reachable, and the views are reached
    // through this object's fields because the activity's fields are already null.
    time1StartView.setOnClickListener(null);
    time1StartView = null;
    time1EndView.setOnClickListener(null);
    time1EndView = null;
    time2StartView.setOnClickListener(null);
    time2StartView = null;
    time2EndView.setOnClickListener(null);
    time2EndView = null;
    time3StartView.setOnClickListener(null);
    time3StartView = null;
    time3EndView.setOnClickListener(null);
    time3EndView = null;
    intervalHourView.setOnClickListener(null);
    intervalHourView = null;
    intervalMinuteView.setOnClickListener(null);
    intervalMinuteView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
