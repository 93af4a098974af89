/*
 * Connects a PlantingReferenceRecommendActivity to its inflated layout. The constructors look up
 * each required view by id, cast it to the declared widget type and store it in the activity's
 * fields. They also attach debounced click listeners that forward to the activity's closeBack and
 * go2Task methods. unbind reverses this by nulling every field the constructor set and detaching
 * the three listeners. The three View fields keep references to the clickable views only so unbind
 * can remove their listeners later. Construction happens on the UI thread once the layout exists,
 * and unbind may succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class PlantingReferenceRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PlantingReferenceRecommendActivity target;

  /**
   * Holds the title-bar left view so unbind can clear the listener attached to it.
   */
  private View view2131298838;

  /**
   * Holds the farming_state view so unbind can clear its go2Task listener.
   */
  private View view2131296858;

  /**
   * Holds the farming_state1 view so unbind can clear its go2Task listener.
   */
  private View view2131296859;

  /**
   * Searches the activity's whole window decor view, so every required id must already be in the
   * window's content when this runs.
   */
  @UiThread
  public PlantingReferenceRecommendActivity_ViewBinding(PlantingReferenceRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each Utils.findRequired call throws if the id is
   * missing or the view has the wrong class, and the string argument names the field and method so
   * the error points at the binding that failed. Assignments happen one by one, so a failure
   * part-way leaves the earlier fields already set on the activity.
   */
  @UiThread
  public PlantingReferenceRecommendActivity_ViewBinding(final PlantingReferenceRecommendActivity target,
      View source) {
    this.target = target;

    // Reused temporary for the three views that need both a field and a click listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Found as a plain View first and cast afterwards, because the same reference is also stored
    // in view2131298838 and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
    // finished dispatching, so a quick double tap triggers closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack takes no argument, so the clicked view p0 is not passed on.
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.cropName, "field 'cropName'", TextView.class);
    target.landNo = Utils.findRequiredViewAsType(source, R.id.landNo, "field 'landNo'", TextView.class);
    target.devState1 = Utils.findRequiredViewAsType(source, R.id.dev_state1, "field 'devState1'", TextView.class);
    target.devState2 = Utils.findRequiredViewAsType(source, R.id.dev_state2, "field 'devState2'", TextView.class);
    target.devState3 = Utils.findRequiredViewAsType(source, R.id.dev_state3, "field 'devState3'", TextView.class);
    target.cropImg = Utils.findRequiredViewAsType(source, R.id.cropImg, "field 'cropImg'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", TextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'tvStatus5'", TextView.class);
    target.tvStatus6 = Utils.findRequiredViewAsType(source, R.id.tv_status_6, "field 'tvStatus6'", TextView.class);
    target.tvStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_status_7, "field 'tvStatus7'", TextView.class);
    target.tvStatus8 = Utils.findRequiredViewAsType(source, R.id.tv_status_8, "field 'tvStatus8'", TextView.class);
    target.tvStatus9 = Utils.findRequiredViewAsType(source, R.id.tv_status_9, "field 'tvStatus9'", TextView.class);
    target.tvStatus10 = Utils.findRequiredViewAsType(source, R.id.tv_status_10, "field 'tvStatus10'", TextView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    target.tvStatus1Ye = Utils.findRequiredViewAsType(source, R.id.tv_status_1_ye, "field 'tvStatus1Ye'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'tvStatus4'", TextView.class);
    target.farmingName1 = Utils.findRequiredViewAsType(source, R.id.farming_name_1, "field 'farmingName1'", TextView.class);
    target.farmingDesp = Utils.findRequiredViewAsType(source, R.id.farming_desp, "field 'farmingDesp'", TextView.class);
    // Only the widgets are bound here; the layout managers and adapters for these RecyclerViews
    // must be set up by the activity.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", RecyclerView.class);
    target.itemVideo = Utils.findRequiredViewAsType(source, R.id.item_video, "field 'itemVideo'", RecyclerView.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", LinearLayout.class);
    target.itemLand = Utils.findRequiredViewAsType(source, R.id.item_land, "field 'itemLand'", LinearLayout.class);
    target.tvStatus51 = Utils.findRequiredViewAsType(source, R.id.tv_status_51, "field 'tvStatus51'", TextView.class);
    target.tvStatus61 = Utils.findRequiredViewAsType(source, R.id.tv_status_61, "field 'tvStatus61'", TextView.class);
    target.tvStatus71 = Utils.findRequiredViewAsType(source, R.id.tv_status_71, "field 'tvStatus71'", TextView.class);
    target.tvStatus81 = Utils.findRequiredViewAsType(source, R.id.tv_status_81, "field 'tvStatus81'", TextView.class);
    target.tvStatus91 = Utils.findRequiredViewAsType(source, R.id.tv_status_91, "field 'tvStatus91'", TextView.class);
    target.tvStatus101 = Utils.findRequiredViewAsType(source, R.id.tv_status_101, "field 'tvStatus101'", TextView.class);
    target.tvStatus11 = Utils.findRequiredViewAsType(source, R.id.tv_status_11, "field 'tvStatus11'", TextView.class);
    target.tvStatus1Ye1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1_ye1, "field 'tvStatus1Ye1'", TextView.class);
    target.tvStatus21 = Utils.findRequiredViewAsType(source, R.id.tv_status_21, "field 'tvStatus21'", TextView.class);
    target.tvStatus31 = Utils.findRequiredViewAsType(source, R.id.tv_status_31, "field 'tvStatus31'", TextView.class);
    target.tvStatus41 = Utils.findRequiredViewAsType(source, R.id.tv_status_41, "field 'tvStatus41'", TextView.class);
    target.farmingDate = Utils.findRequiredViewAsType(source, R.id.farming_date, "field 'farmingDate'", TextView.class);
    // farming_state and farming_state1 both route to go2Task and pass the clicked view, so one
    // handler serves both buttons.
    view = Utils.findRequiredView(source, R.id.farming_state, "field 'farmingState' and method 'go2Task'");
    target.farmingState = Utils.castView(view, R.id.farming_state, "field 'farmingState'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farming_state1, "field 'farmingState1' and method 'go2Task'");
    target.farmingState1 = Utils.castView(view, R.id.farming_state1, "field 'farmingState1'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Task(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method still works on the
    // activity while this object already counts as unbound.
    PlantingReferenceRecommendActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds views from a
    // layout that is being torn down.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.cropName = null;
    target.landNo = null;
    target.devState1 = null;
    target.devState2 = null;
    target.devState3 = null;
    target.cropImg = null;
    target.title = null;
    target.stateName = null;
    target.tvStatus5 = null;
    target.tvStatus6 = null;
    target.tvStatus7 = null;
    target.tvStatus8 = null;
    target.tvStatus9 = null;
    target.tvStatus10 = null;
    target.tvStatus1 = null;
    target.tvStatus1Ye = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.farmingName1 = null;
    target.farmingDesp = null;
    target.itemPic = null;
    target.itemVideo = null;
    target.expandView = null;
    target.itemLand = null;
    target.tvStatus51 = null;
    target.tvStatus61 = null;
    target.tvStatus71 = null;
    target.tvStatus81 = null;
    target.tvStatus91 = null;
    target.tvStatus101 = null;
    target.tvStatus11 = null;
    target.tvStatus1Ye1 = null;
    target.tvStatus21 = null;
    target.tvStatus31 = null;
    target.tvStatus41 = null;
    target.farmingDate = null;
    target.farmingState = null;
    target.farmingState1 = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable through its views. Each one is removed before its reference is dropped.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
