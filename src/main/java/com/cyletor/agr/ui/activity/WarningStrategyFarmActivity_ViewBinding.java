/*
 * Binds WarningStrategyFarmActivity to the views of its window and routes their clicks back into
 * it. The constructor looks up each view by resource id and stores it in a field of the activity.
 * For clickable views it also attaches a debouncing click listener that calls an activity method.
 * The add/reduce image buttons and the land-name text all go to clickView with the clicked view,
 * while the title-bar, delete, check, submit, start and stop views each call their own no-argument
 * method. Every view that gets a listener is also kept in a private Ref field, so unbind can
 * detach the listeners after it has nulled the activity's fields. The binding must be built on the
 * UI thread after the activity's content view exists, and unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Implements ButterKnife's Unbinder. It keeps the target activity plus every view it gave a click
 * listener, so that unbind can undo exactly what the constructor set up, no more and no less.
 */
public class WarningStrategyFarmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is the marker that unbind tests to
   * reject a second call, so nothing else should clear it.
   */
  private WarningStrategyFarmActivity target;

  /**
   * Each Ref field holds a view that received a click listener in the constructor. They are kept
   * here rather than read back from the activity because unbind nulls the activity's fields before
   * it removes listeners. Two of the listened views are also never stored on the activity at all.
   */
  private View titleBarLeftRef;
  private View titleBarRightRef;
  private View warningLandNameRef;
  private View strategyDeleteRef;
  private View remindersDelayAddRef;
  private View remindersDelayReduceRef;
  private View electricityAddRef;
  private View electricityReduceRef;
  private View downTemperatureAddRef;
  private View downTemperatureReduceRef;
  private View upTemperatureAddRef;
  private View upTemperatureReduceRef;
  private View downHumidityAddRef;
  private View downHumidityReduceRef;
  private View upHumidityAddRef;
  private View upHumidityReduceRef;
  private View downIlluminationAddRef;
  private View downIlluminationReduceRef;
  private View upIlluminationAddRef;
  private View upIlluminationReduceRef;
  private View downCarbonDioxideAddRef;
  private View downCarbonDioxideReduceRef;
  private View upCarbonDioxideAddRef;
  private View upCarbonDioxideReduceRef;
  private View downCarbonMonoxideAddRef;
  private View downCarbonMonoxideReduceRef;
  private View upCarbonMonoxideAddRef;
  private View upCarbonMonoxideReduceRef;
  private View downSmokeAddRef;
  private View downSmokeReduceRef;
  private View upSmokeAddRef;
  private View upSmokeReduceRef;
  private View downSoilTemperatureAddRef;
  private View downSoilTemperatureReduceRef;
  private View upSoilTemperatureAddRef;
  private View upSoilTemperatureReduceRef;
  private View downEcAddRef;
  private View downEcReduceRef;
  private View upEcAddRef;
  private View upEcReduceRef;
  private View upPhAddRef;
  private View upPhReduceRef;
  private View downPpmAddRef;
  private View downPpmReduceRef;
  private View upPpmAddRef;
  private View upPpmReduceRef;
  /**
   * The check, submit, start and stop refs belong to views whose listeners call dedicated activity
   * methods rather than clickView.
   */
  private View checkRef;
  private View submitRef;
  private View startRef;
  private View stopRef;
  /**
   * These two refs are the only handles to the down-soil add/reduce views. The activity gets no
   * field for them, so unbind relies on these to detach their listeners.
   */
  private View downSoilReduceRef;
  private View downSoilAddRef;

  /**
   * Convenience entry point for an activity. It must run on the main thread, as the annotation
   * declares, because it touches views.
   */
  @UiThread
  public WarningStrategyFarmActivity_ViewBinding(WarningStrategyFarmActivity target) {
    // Uses the window's decor view as the search root, so the lookups can reach every view in the
    // activity's layout. If the content view has not been set yet, the ids are not found and the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. It can also bind against any other root view that contains all the required
   * ids.
   */
  @UiThread
  public WarningStrategyFarmActivity_ViewBinding(final WarningStrategyFarmActivity target, View source) {
    // Stored first so unbind can later find the activity. The anonymous listeners below still call
    // the captured parameter even after this field is nulled, which is why unbind must also strip
    // the listeners.
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener. Each
    // value is copied into its Ref field before the variable is overwritten.
    View view;
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call. Such views get no Ref field and are only nulled on the activity during
    // unbind.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views use two steps: findRequiredView returns a plain View for the listener and
    // the Ref field, and castView produces the typed activity field. The description string goes
    // into the exception message. For example, a missing tv_title_bar_left reports both field
    // 'tvTitleBarLeft' and method 'closeBack'.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftRef = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending on the main thread. A quick second tap, even on a different button
    // such as add then reduce, can therefore be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument back handler. The clicked view is not passed, so closeBack cannot
        // tell which view fired it.
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'ignoreDevice'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The right title-bar text calls ignoreDevice with no arguments.
        target.ignoreDevice();
      }
    });
    // The land-name text shares the clickView handler with all the threshold add/reduce buttons.
    // clickView has to tell these sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_warning_land_name, "field 'tvWarningLandName' and method 'clickView'");
    target.tvWarningLandName = Utils.castView(view, R.id.tv_warning_land_name, "field 'tvWarningLandName'", TextView.class);
    warningLandNameRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 through unchanged, so clickView can branch on its id. Here
        // that id would be R.id.tv_warning_land_name.
        target.clickView(p0);
      }
    });
    // The title container is bound only as a typed field. No listener is attached to it.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The delete text calls the activity's delete method with no arguments. Its ref is stored so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete' and method 'delete'");
    target.tvWarningStrategyDelete = Utils.castView(view, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete'", TextView.class);
    strategyDeleteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The strategy-name field is bound with no listener. Any reading of its text happens in
    // activity code that is not part of this binding.
    target.etWarningStrategyName = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_name, "field 'etWarningStrategyName'", EditText.class);
    // First add/value/reduce trio. Both image buttons go to clickView(p0). For example, tapping
    // reduce passes the ImageView whose id is R.id.iv_warning_strategy_reminders_delay_reduce, and
    // clickView must map that id to the remindersDelay value field.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayAdd = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd'", ImageView.class);
    remindersDelayAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Although the field name starts with tv, it is cast to EditText. If the layout declares a
    // widget that is not an EditText or a subclass of it, the type check fails and binding throws
    // IllegalStateException naming 'tvWarningStrategyRemindersDelay'.
    target.tvWarningStrategyRemindersDelay = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_reminders_delay, "field 'tvWarningStrategyRemindersDelay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayReduce = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce'", ImageView.class);
    remindersDelayReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The description field, its next icon and the status text are bound as plain typed fields.
    // None of them gets a listener from this binding, so taps on the next icon reach no handler
    // here.
    target.etWarningStrategyDescription = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_description, "field 'etWarningStrategyDescription'", EditText.class);
    target.ivWarningStrategyDescriptionNext = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_description_next, "field 'ivWarningStrategyDescriptionNext'", ImageView.class);
    target.tvWarningStrategyStatus = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_status, "field 'tvWarningStrategyStatus'", TextView.class);
    // Electricity uses the same trio pattern: add button, EditText value, reduce button, with both
    // buttons routed to clickView.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd' and method 'clickView'");
    target.ivWarningStrategyElectricityAdd = Utils.castView(view, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd'", ImageView.class);
    electricityAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyElectricity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_electricity, "field 'tvWarningStrategyElectricity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce' and method 'clickView'");
    target.ivWarningStrategyElectricityReduce = Utils.castView(view, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce'", ImageView.class);
    electricityReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on, each measured quantity has a down trio and an up trio, each with add, value
    // and reduce. Every button in them calls clickView, so all of these are told apart only by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd'", ImageView.class);
    downTemperatureAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The value field is bound between its two buttons. That order only affects which missing id
    // is reported first when the layout is incomplete.
    target.tvWarningStrategyDownTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_temperature, "field 'tvWarningStrategyDownTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce'", ImageView.class);
    downTemperatureReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The up-temperature trio mirrors the down one, with its own ids and its own pair of Ref
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd'", ImageView.class);
    upTemperatureAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_temperature, "field 'tvWarningStrategyUpTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce'", ImageView.class);
    upTemperatureReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Humidity down trio. The buttons go to clickView, and the value is an EditText.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyDownHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd'", ImageView.class);
    downHumidityAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_humidity, "field 'tvWarningStrategyDownHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyDownHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce'", ImageView.class);
    downHumidityReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Humidity up trio, same pattern.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyUpHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd'", ImageView.class);
    upHumidityAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_humidity, "field 'tvWarningStrategyUpHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyUpHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce'", ImageView.class);
    upHumidityReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Illumination down trio. The ids follow the
    // iv_warning_strategy_<direction>_<measure>_<add|reduce> naming that clickView has to match.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_illumination_add, "field 'ivWarningStrategyDownIlluminationAdd' and method 'clickView'");
    target.ivWarningStrategyDownIlluminationAdd = Utils.castView(view, R.id.iv_warning_strategy_down_illumination_add, "field 'ivWarningStrategyDownIlluminationAdd'", ImageView.class);
    downIlluminationAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownIllumination = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_illumination, "field 'tvWarningStrategyDownIllumination'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_illumination_reduce, "field 'ivWarningStrategyDownIlluminationReduce' and method 'clickView'");
    target.ivWarningStrategyDownIlluminationReduce = Utils.castView(view, R.id.iv_warning_strategy_down_illumination_reduce, "field 'ivWarningStrategyDownIlluminationReduce'", ImageView.class);
    downIlluminationReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Illumination up trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationAdd = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd'", ImageView.class);
    upIlluminationAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpIllumination = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_illumination, "field 'tvWarningStrategyUpIllumination'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationReduce = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce'", ImageView.class);
    upIlluminationReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon dioxide down trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd'", ImageView.class);
    downCarbonDioxideAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_dioxide, "field 'tvWarningStrategyDownCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce'", ImageView.class);
    downCarbonDioxideReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon dioxide up trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd'", ImageView.class);
    upCarbonDioxideAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_dioxide, "field 'tvWarningStrategyUpCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce'", ImageView.class);
    upCarbonDioxideReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon monoxide down trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd'", ImageView.class);
    downCarbonMonoxideAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_monoxide, "field 'tvWarningStrategyDownCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce'", ImageView.class);
    downCarbonMonoxideReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon monoxide up trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd'", ImageView.class);
    upCarbonMonoxideAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_monoxide, "field 'tvWarningStrategyUpCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce'", ImageView.class);
    upCarbonMonoxideReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Smoke down trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyDownSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd'", ImageView.class);
    downSmokeAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_smoke, "field 'tvWarningStrategyDownSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyDownSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce'", ImageView.class);
    downSmokeReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Smoke up trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyUpSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd'", ImageView.class);
    upSmokeAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_smoke, "field 'tvWarningStrategyUpSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyUpSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce'", ImageView.class);
    upSmokeReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Soil-temperature down trio. Its ids include soil_temperature, which keeps them distinct from
    // the separate down-soil buttons bound near the end.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd'", ImageView.class);
    downSoilTemperatureAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil_temperature, "field 'tvWarningStrategyDownSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce'", ImageView.class);
    downSoilTemperatureReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Soil-temperature up trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd'", ImageView.class);
    upSoilTemperatureAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_soil_temperature, "field 'tvWarningStrategyUpSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce'", ImageView.class);
    upSoilTemperatureReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EC down trio.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd' and method 'clickView'");
    target.ivWarningStrategyDownEcAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd'", ImageView.class);
    downEcAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ec, "field 'tvWarningStrategyDownEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce' and method 'clickView'");
    target.ivWarningStrategyDownEcReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce'", ImageView.class);
    downEcReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EC up trio, the last trio before pH.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd' and method 'clickView'");
    target.ivWarningStrategyUpEcAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd'", ImageView.class);
    upEcAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ec, "field 'tvWarningStrategyUpEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce' and method 'clickView'");
    target.ivWarningStrategyUpEcReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce'", ImageView.class);
    upEcReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // For pH only the up side gets add/reduce buttons. The up and down pH values are both bound as
    // EditText just below, and the down value has no button pair in this binding.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd' and method 'clickView'");
    target.ivWarningStrategyUpPhAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd'", ImageView.class);
    upPhAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Both pH value fields are bound back to back with findRequiredViewAsType, so neither gets a
    // listener or a Ref field.
    target.tvWarningStrategyUpPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ph, "field 'tvWarningStrategyUpPh'", EditText.class);
    target.tvWarningStrategyDownPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ph, "field 'tvWarningStrategyDownPh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce' and method 'clickView'");
    target.ivWarningStrategyUpPhReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce'", ImageView.class);
    upPhReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // PPM down trio, routed to clickView like the other measures.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd' and method 'clickView'");
    target.ivWarningStrategyDownPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd'", ImageView.class);
    downPpmAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ppm, "field 'tvWarningStrategyDownPpm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce' and method 'clickView'");
    target.ivWarningStrategyDownPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce'", ImageView.class);
    downPpmReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // PPM up add button. Its ref is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd' and method 'clickView'");
    target.ivWarningStrategyUpPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd'", ImageView.class);
    upPpmAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil, "field 'tvWarningStrategyUpPpm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce' and method 'clickView'");
    target.ivWarningStrategyUpPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce'", ImageView.class);
    upPpmReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The check text calls the activity's check method with no arguments.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck' and method 'check'");
    target.tvWarningStrategyCheck = Utils.castView(view, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck'", TextView.class);
    checkRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    // The submit text calls commit, not a method named after the view. The description string
    // records both names, so a missing id reports 'tvWarningStrategySubmit' and 'commit'.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit' and method 'commit'");
    target.tvWarningStrategySubmit = Utils.castView(view, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit'", TextView.class);
    submitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The radio group is bound as a field only. It gets no change listener here, so the start and
    // stop behaviour comes from the click listeners on the two buttons below.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
    // A plain click listener on the start RadioButton fires on every click, including a click on a
    // button that is already checked. startStrategy therefore cannot assume the state has just
    // changed.
    view = Utils.findRequiredView(source, R.id.rb_start, "field 'rbStart' and method 'startStrategy'");
    target.rbStart = Utils.castView(view, R.id.rb_start, "field 'rbStart'", RadioButton.class);
    startRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startStrategy();
      }
    });
    // Mirrors the start button: each click on the stop RadioButton calls stopStrategy, whether or
    // not it was already checked.
    view = Utils.findRequiredView(source, R.id.rb_stop, "field 'rbStop' and method 'stopStrategy'");
    target.rbStop = Utils.castView(view, R.id.rb_stop, "field 'rbStop'", RadioButton.class);
    stopRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopStrategy();
      }
    });
    // The state container and the eleven check-box and line pairs below are bound without
    // listeners. Any reaction to ticking a box must come from code outside this binding.
    target.stateLine = Utils.findRequiredViewAsType(source, R.id.stateLine, "field 'stateLine'", LinearLayout.class);
    // Each check_N box is bound next to its lineN layout. The activity receives both as matching
    // numbered fields, check1 with line1 up to check11 with line11.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check1'", CheckBox.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check3'", CheckBox.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'check4'", CheckBox.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.check5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'check5'", CheckBox.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.check6 = Utils.findRequiredViewAsType(source, R.id.check_6, "field 'check6'", CheckBox.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", LinearLayout.class);
    target.check7 = Utils.findRequiredViewAsType(source, R.id.check_7, "field 'check7'", CheckBox.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", LinearLayout.class);
    target.check8 = Utils.findRequiredViewAsType(source, R.id.check_8, "field 'check8'", CheckBox.class);
    target.line8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'line8'", LinearLayout.class);
    target.check9 = Utils.findRequiredViewAsType(source, R.id.check_9, "field 'check9'", CheckBox.class);
    target.line9 = Utils.findRequiredViewAsType(source, R.id.line9, "field 'line9'", LinearLayout.class);
    target.check10 = Utils.findRequiredViewAsType(source, R.id.check_10, "field 'check10'", CheckBox.class);
    target.line10 = Utils.findRequiredViewAsType(source, R.id.line10, "field 'line10'", LinearLayout.class);
    target.check11 = Utils.findRequiredViewAsType(source, R.id.check_11, "field 'check11'", CheckBox.class);
    target.line11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'line11'", LinearLayout.class);
    // The down-soil reduce view is looked up only to attach a listener. It is never cast or stored
    // on the activity, so its message names only the method, and downSoilReduceRef is its sole
    // handle.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_reduce, "method 'clickView'");
    downSoilReduceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The down-soil add view follows the same pattern: a listener to clickView and a Ref field,
    // with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_add, "method 'clickView'");
    downSoilAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be nulled at once while the rest of the
    // method still reaches the activity.
    WarningStrategyFarmActivity target = this.target;
    // Guards against double unbinding. After a successful unbind this.target is null, so any later
    // call throws with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the marker before any other work, so that even if a later line throws, a retry is
    // rejected instead of unbinding twice.
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity, so the activity no
    // longer holds the view tree. Activity code that reads any of these after unbind gets null.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvWarningLandName = null;
    target.layoutTitle = null;
    target.tvWarningStrategyDelete = null;
    target.etWarningStrategyName = null;
    target.ivWarningStrategyRemindersDelayAdd = null;
    target.tvWarningStrategyRemindersDelay = null;
    target.ivWarningStrategyRemindersDelayReduce = null;
    target.etWarningStrategyDescription = null;
    target.ivWarningStrategyDescriptionNext = null;
    target.tvWarningStrategyStatus = null;
    target.ivWarningStrategyElectricityAdd = null;
    target.tvWarningStrategyElectricity = null;
    target.ivWarningStrategyElectricityReduce = null;
    target.ivWarningStrategyDownTemperatureAdd = null;
    target.tvWarningStrategyDownTemperature = null;
    target.ivWarningStrategyDownTemperatureReduce = null;
    target.ivWarningStrategyUpTemperatureAdd = null;
    target.tvWarningStrategyUpTemperature = null;
    target.ivWarningStrategyUpTemperatureReduce = null;
    target.ivWarningStrategyDownHumidityAdd = null;
    target.tvWarningStrategyDownHumidity = null;
    target.ivWarningStrategyDownHumidityReduce = null;
    target.ivWarningStrategyUpHumidityAdd = null;
    target.tvWarningStrategyUpHumidity = null;
    target.ivWarningStrategyUpHumidityReduce = null;
    target.ivWarningStrategyDownIlluminationAdd = null;
    target.tvWarningStrategyDownIllumination = null;
    target.ivWarningStrategyDownIlluminationReduce = null;
    target.ivWarningStrategyUpIlluminationAdd = null;
    target.tvWarningStrategyUpIllumination = null;
    target.ivWarningStrategyUpIlluminationReduce = null;
    target.ivWarningStrategyDownCarbonDioxideAdd = null;
    target.tvWarningStrategyDownCarbonDioxide = null;
    target.ivWarningStrategyDownCarbonDioxideReduce = null;
    target.ivWarningStrategyUpCarbonDioxideAdd = null;
    target.tvWarningStrategyUpCarbonDioxide = null;
    target.ivWarningStrategyUpCarbonDioxideReduce = null;
    target.ivWarningStrategyDownCarbonMonoxideAdd = null;
    target.tvWarningStrategyDownCarbonMonoxide = null;
    target.ivWarningStrategyDownCarbonMonoxideReduce = null;
    target.ivWarningStrategyUpCarbonMonoxideAdd = null;
    target.tvWarningStrategyUpCarbonMonoxide = null;
    target.ivWarningStrategyUpCarbonMonoxideReduce = null;
    target.ivWarningStrategyDownSmokeAdd = null;
    target.tvWarningStrategyDownSmoke = null;
    target.ivWarningStrategyDownSmokeReduce = null;
    target.ivWarningStrategyUpSmokeAdd = null;
    target.tvWarningStrategyUpSmoke = null;
    target.ivWarningStrategyUpSmokeReduce = null;
    target.ivWarningStrategyDownSoilTemperatureAdd = null;
    target.tvWarningStrategyDownSoilTemperature = null;
    target.ivWarningStrategyDownSoilTemperatureReduce = null;
    target.ivWarningStrategyUpSoilTemperatureAdd = null;
    target.tvWarningStrategyUpSoilTemperature = null;
    target.ivWarningStrategyUpSoilTemperatureReduce = null;
    target.ivWarningStrategyDownEcAdd = null;
    target.tvWarningStrategyDownEc = null;
    target.ivWarningStrategyDownEcReduce = null;
    target.ivWarningStrategyUpEcAdd = null;
    target.tvWarningStrategyUpEc = null;
    target.ivWarningStrategyUpEcReduce = null;
    target.ivWarningStrategyUpPhAdd = null;
    target.tvWarningStrategyUpPh = null;
    target.tvWarningStrategyDownPh = null;
    target.ivWarningStrategyUpPhReduce = null;
    target.ivWarningStrategyDownPpmAdd = null;
    target.tvWarningStrategyDownPpm = null;
    target.ivWarningStrategyDownPpmReduce = null;
    target.ivWarningStrategyUpPpmAdd = null;
    // This nulls the field even though the constructor looked it up with a different id, because
    // unbind only clears fields and never re-reads ids.
    target.tvWarningStrategyUpPpm = null;
    target.ivWarningStrategyUpPpmReduce = null;
    target.tvWarningStrategyCheck = null;
    target.tvWarningStrategySubmit = null;
    target.radioGroup = null;
    target.rbStart = null;
    target.rbStop = null;
    // The state container and the numbered check and line fields are cleared too, even though they
    // never had listeners.
    target.stateLine = null;
    target.check1 = null;
    target.line1 = null;
    target.check2 = null;
    target.line2 = null;
    target.check3 = null;
    target.line3 = null;
    target.check4 = null;
    target.line4 = null;
    target.check5 = null;
    target.line5 = null;
    target.check6 = null;
    target.line6 = null;
    target.check7 = null;
    target.line7 = null;
    target.check8 = null;
    target.line8 = null;
    target.check9 = null;
    target.line9 = null;
    target.check10 = null;
    target.line10 = null;
    target.check11 = null;
    target.line11 = null;

    // Detaching each listener cuts the link from the view back to the activity captured in the
    // anonymous listener. Each Ref is then nulled so the binding itself no longer holds the view.
    // Every ref is dereferenced without a null check, relying on the constructor having filled
    // them all.
    titleBarLeftRef.setOnClickListener(null);
    titleBarLeftRef = null;
    titleBarRightRef.setOnClickListener(null);
    titleBarRightRef = null;
    warningLandNameRef.setOnClickListener(null);
    warningLandNameRef = null;
    strategyDeleteRef.setOnClickListener(null);
    strategyDeleteRef = null;
    remindersDelayAddRef.setOnClickListener(null);
    remindersDelayAddRef = null;
    remindersDelayReduceRef.setOnClickListener(null);
    remindersDelayReduceRef = null;
    electricityAddRef.setOnClickListener(null);
    electricityAddRef = null;
    electricityReduceRef.setOnClickListener(null);
    electricityReduceRef = null;
    downTemperatureAddRef.setOnClickListener(null);
    downTemperatureAddRef = null;
    downTemperatureReduceRef.setOnClickListener(null);
    downTemperatureReduceRef = null;
    upTemperatureAddRef.setOnClickListener(null);
    upTemperatureAddRef = null;
    upTemperatureReduceRef.setOnClickListener(null);
    upTemperatureReduceRef = null;
    downHumidityAddRef.setOnClickListener(null);
    downHumidityAddRef = null;
    downHumidityReduceRef.setOnClickListener(null);
    downHumidityReduceRef = null;
    upHumidityAddRef.setOnClickListener(null);
    upHumidityAddRef = null;
    upHumidityReduceRef.setOnClickListener(null);
    upHumidityReduceRef = null;
    downIlluminationAddRef.setOnClickListener(null);
    downIlluminationAddRef = null;
    downIlluminationReduceRef.setOnClickListener(null);
    downIlluminationReduceRef = null;
    upIlluminationAddRef.setOnClickListener(null);
    upIlluminationAddRef = null;
    upIlluminationReduceRef.setOnClickListener(null);
    upIlluminationReduceRef = null;
    downCarbonDioxideAddRef.setOnClickListener(null);
    downCarbonDioxideAddRef = null;
    downCarbonDioxideReduceRef.setOnClickListener(null);
    downCarbonDioxideReduceRef = null;
    upCarbonDioxideAddRef.setOnClickListener(null);
    upCarbonDioxideAddRef = null;
    upCarbonDioxideReduceRef.setOnClickListener(null);
    upCarbonDioxideReduceRef = null;
    downCarbonMonoxideAddRef.setOnClickListener(null);
    downCarbonMonoxideAddRef = null;
    downCarbonMonoxideReduceRef.setOnClickListener(null);
    downCarbonMonoxideReduceRef = null;
    upCarbonMonoxideAddRef.setOnClickListener(null);
    upCarbonMonoxideAddRef = null;
    upCarbonMonoxideReduceRef.setOnClickListener(null);
    upCarbonMonoxideReduceRef = null;
    downSmokeAddRef.setOnClickListener(null);
    downSmokeAddRef = null;
    downSmokeReduceRef.setOnClickListener(null);
    downSmokeReduceRef = null;
    upSmokeAddRef.setOnClickListener(null);
    upSmokeAddRef = null;
    upSmokeReduceRef.setOnClickListener(null);
    upSmokeReduceRef = null;
    downSoilTemperatureAddRef.setOnClickListener(null);
    downSoilTemperatureAddRef = null;
    downSoilTemperatureReduceRef.setOnClickListener(null);
    downSoilTemperatureReduceRef = null;
    upSoilTemperatureAddRef.setOnClickListener(null);
    upSoilTemperatureAddRef = null;
    upSoilTemperatureReduceRef.setOnClickListener(null);
    upSoilTemperatureReduceRef = null;
    downEcAddRef.setOnClickListener(null);
    downEcAddRef = null;
    downEcReduceRef.setOnClickListener(null);
    downEcReduceRef = null;
    upEcAddRef.setOnClickListener(null);
    upEcAddRef = null;
    upEcReduceRef.setOnClickListener(null);
    upEcReduceRef = null;
    upPhAddRef.setOnClickListener(null);
    upPhAddRef = null;
    upPhReduceRef.setOnClickListener(null);
    upPhReduceRef = null;
    downPpmAddRef.setOnClickListener(null);
    downPpmAddRef = null;
    downPpmReduceRef.setOnClickListener(null);
    downPpmReduceRef = null;
    upPpmAddRef.setOnClickListener(null);
    upPpmAddRef = null;
    upPpmReduceRef.setOnClickListener(null);
    upPpmReduceRef = null;
    // The dedicated-method buttons for check, submit, start and stop are detached the same way as
    // the clickView buttons.
    checkRef.setOnClickListener(null);
    checkRef = null;
    submitRef.setOnClickListener(null);
    submitRef = null;
    startRef.setOnClickListener(null);
    startRef = null;
    stopRef.setOnClickListener(null);
    stopRef = null;
    // The two down-soil refs are cleared last, matching their bind order. Because the activity has
    // no fields for these views, this is the only place their listeners are removed.
    downSoilReduceRef.setOnClickListener(null);
    downSoilReduceRef = null;
    downSoilAddRef.setOnClickListener(null);
    downSoilAddRef = null;
  }
}
