/*
 * Wires the layout of an AddFarmingPlanActivity to that activity: each view is looked up by
 * resource ID and stored in the activity's matching field. Clickable views also get a debounced
 * click listener. The title bar's left item calls closeBack and every other clickable view calls
 * viewClick with the clicked view. Binding happens once, in a constructor that must run on the UI
 * thread after the activity's layout exists. unbind then releases all of it exactly once: fields
 * are nulled and every listener is detached, and a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Holds the activity plus one reference per clickable view. unbind needs these references because
 * the activity's own fields are nulled before the listeners are removed.
 */
public class AddFarmingPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it as the "still bound" flag, so a
   * second unbind call fails instead of silently doing nothing.
   */
  private AddFarmingPlanActivity target;

  /**
   * This field and the 24 like it below each keep a view that received a click listener in the
   * constructor. unbind calls setOnClickListener(null) on all 25 and then drops them; views bound
   * without a listener never get such a field.
   */
  private View view2131298838;

  private View view2131296628;

  private View view2131298291;

  private View view2131298292;

  private View view2131297051;

  private View view2131297052;

  private View view2131298745;

  private View view2131298744;

  private View view2131298746;

  private View view2131298739;

  private View view2131298719;

  private View view2131298860;

  private View view2131298666;

  private View view2131296374;

  private View view2131297053;

  private View view2131297054;

  private View view2131297571;

  private View view2131298103;

  private View view2131297111;

  private View view2131297066;

  private View view2131298747;

  private View view2131296438;

  private View view2131296547;

  private View view2131298751;

  private View view2131297055;

  /**
   * Convenience entry point that searches the whole window. setContentView must already have run,
   * or every required lookup below fails.
   */
  @UiThread
  public AddFarmingPlanActivity_ViewBinding(AddFarmingPlanActivity target) {
    // The decor view is the window's top-level view, so IDs anywhere in the inflated content
    // layout are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every ID is searched under. Each required lookup throws
   * IllegalStateException if the ID is absent, so a layout missing any of these views stops
   * construction partway through. Fields bound before the failure stay assigned on the activity.
   */
  @UiThread
  public AddFarmingPlanActivity_ViewBinding(final AddFarmingPlanActivity target, View source) {
    // Stored first so that unbind can later null out the same activity's fields.
    this.target = target;

    // Single scratch variable reused for every view that needs both a typed field and a listener:
    // it is found once, cast into the field, remembered, then given its listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description string is what the exception message shows if the view is missing, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView checks that the found view really is a TextView and throws with the field
    // description if not, rather than failing later with a bare ClassCastException.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops a repeated tap that arrives before the main thread re-enables
    // clicks after the first one. A quick double-tap on the back item therefore calls closeBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // From here on, every clickable view routes to the single viewClick method. It receives the
    // clicked view (p0), so the activity can tell the sources apart, for example by comparing
    // p0.getId() against these resource IDs.
    view = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'viewClick'");
    target.dateSpinner = Utils.castView(view, R.id.date_spinner, "field 'dateSpinner'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The farmland text and its arrow icon (iv_add_crop_farmland_next, bound further down) are
    // separate views with separate listeners. Both reach viewClick, so the activity decides
    // whether they behave alike.
    view = Utils.findRequiredView(source, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland' and method 'viewClick'");
    target.tvAddCropFarmland = Utils.castView(view, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland'", TextView.class);
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'viewClick'");
    target.tvAddCropName = Utils.castView(view, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext' and method 'viewClick'");
    target.ivAddCropFarmlandNext = Utils.castView(view, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext'", ImageView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_crop_next, "field 'ivAddCropNext' and method 'viewClick'");
    target.ivAddCropNext = Utils.castView(view, R.id.iv_add_crop_next, "field 'ivAddCropNext'", ImageView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Farming type, farming resource, fertilizer and batch selectors are bound in that order. Each
    // is a TextView whose tap goes to viewClick with the same debouncing as above.
    view = Utils.findRequiredView(source, R.id.tv_select_farming_type, "field 'tvSelectFarmingType' and method 'viewClick'");
    target.tvSelectFarmingType = Utils.castView(view, R.id.tv_select_farming_type, "field 'tvSelectFarmingType'", TextView.class);
    view2131298745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource' and method 'viewClick'");
    target.tvSelectFarmingResource = Utils.castView(view, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource'", TextView.class);
    view2131298744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer' and method 'viewClick'");
    target.tvSelectFertilizer = Utils.castView(view, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer'", TextView.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_batch, "field 'tvSelectBatch' and method 'viewClick'");
    target.tvSelectBatch = Utils.castView(view, R.id.tv_select_batch, "field 'tvSelectBatch'", TextView.class);
    view2131298739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining' and method 'viewClick'");
    target.tvRemaining = Utils.castView(view, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tvUsage is bound as an EditText, not a TextView as its prefix suggests. Code that reads it
    // as text input relies on this cast.
    view = Utils.findRequiredView(source, R.id.tv_usage, "field 'tvUsage' and method 'viewClick'");
    target.tvUsage = Utils.castView(view, R.id.tv_usage, "field 'tvUsage'", EditText.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Layouts bound with findRequiredViewAsType get a field but no listener and no stored
    // reference, so unbind only has to null them.
    target.fertilizerLayout = Utils.findRequiredViewAsType(source, R.id.fertilizerLayout, "field 'fertilizerLayout'", LinearLayout.class);
    // tvNote is also cast to EditText while still forwarding taps to viewClick.
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'viewClick'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", EditText.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The submit button shares viewClick with the selectors, so submission logic is reached only
    // through that method's handling of this view.
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'viewClick'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_farming_next, "field 'ivAddFarmingNext' and method 'viewClick'");
    target.ivAddFarmingNext = Utils.castView(view, R.id.iv_add_farming_next, "field 'ivAddFarmingNext'", ImageView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext' and method 'viewClick'");
    target.ivAddFarmingResourceNext = Utils.castView(view, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext'", ImageView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // timerSelect is a container that is only bound here; any showing, hiding or filling of it
    // happens in the activity.
    target.timerSelect = Utils.findRequiredViewAsType(source, R.id.timerSelect, "field 'timerSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.plantArea, "field 'plantArea' and method 'viewClick'");
    target.plantArea = Utils.castView(view, R.id.plantArea, "field 'plantArea'", TextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
    // staffSelect and its icon iv_staffSelect (next block) are separate clickable views that both
    // forward to viewClick.
    view = Utils.findRequiredView(source, R.id.staffSelect, "field 'staffSelect' and method 'viewClick'");
    target.staffSelect = Utils.castView(view, R.id.staffSelect, "field 'staffSelect'", TextView.class);
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resourceLayout, "field 'resourceLayout'", LinearLayout.class);
    // The batch icon is bound without a listener, unlike the batch text above, so a tap on the
    // icon alone does not reach viewClick.
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_staffSelect, "field 'ivStaffSelect' and method 'viewClick'");
    // Assigned as a plain View with no castView, so no type check applies. Any view type in the
    // layout satisfies this binding.
    target.ivStaffSelect = view;
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_spinner, "field 'ivDateSpinner' and method 'viewClick'");
    // Likewise stored as an untyped View; the date text (date_spinner) and this icon both trigger
    // viewClick.
    target.ivDateSpinner = view;
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Four attribute TextViews are bound only as fields, with no click handling.
    target.tvSelectAttributes0 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes0, "field 'tvSelectAttributes0'", TextView.class);
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext' and method 'viewClick'");
    // Despite the tv prefix, this view is checked as an ImageView; a layout that declares it as a
    // TextView makes castView throw here.
    target.tvSelectFertilizerNext = Utils.castView(view, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext'", ImageView.class);
    view2131298747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.staffSelectLayout = Utils.findRequiredViewAsType(source, R.id.staff_SelectLayout, "field 'staffSelectLayout'", LinearLayout.class);
    // The photo list is only bound here; its adapter and layout manager are not set in this class.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    // The card is cast to CardView and made clickable through viewClick.
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'viewClick'");
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.selectPicItem = Utils.findRequiredViewAsType(source, R.id.select_pic_item, "field 'selectPicItem'", LinearLayout.class);
    // The completion date text mirrors date_spinner: clickable and forwarded to viewClick, with
    // completeTimerSelect bound as its container just below.
    view = Utils.findRequiredView(source, R.id.complete_spinner, "field 'completeSpinner' and method 'viewClick'");
    target.completeSpinner = Utils.castView(view, R.id.complete_spinner, "field 'completeSpinner'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.completeTimerSelect = Utils.findRequiredViewAsType(source, R.id.completeTimerSelect, "field 'completeTimerSelect'", LinearLayout.class);
    target.selectProperty = Utils.findRequiredViewAsType(source, R.id.select_property, "field 'selectProperty'", LinearLayout.class);
    target.selectProperty1 = Utils.findRequiredViewAsType(source, R.id.select_property1, "field 'selectProperty1'", LinearLayout.class);
    target.selectProperty2 = Utils.findRequiredViewAsType(source, R.id.select_property2, "field 'selectProperty2'", LinearLayout.class);
    // This farmer note field is an EditText bound without a listener, unlike tvNote above.
    target.tvNoteFarmer = Utils.findRequiredViewAsType(source, R.id.tv_note_farmer, "field 'tvNoteFarmer'", EditText.class);
    target.farmerNot = Utils.findRequiredViewAsType(source, R.id.farmer_not, "field 'farmerNot'", LinearLayout.class);
    target.usageUnit = Utils.findRequiredViewAsType(source, R.id.usage_unit, "field 'usageUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_life_type, "field 'tvSelectLifeType' and method 'viewClick'");
    target.tvSelectLifeType = Utils.castView(view, R.id.tv_select_life_type, "field 'tvSelectLifeType'", TextView.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Last clickable view bound; the constructor ends with 25 remembered views, each holding one
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_add_life_next, "field 'ivAddLifeNext' and method 'viewClick'");
    target.ivAddLifeNext = Utils.castView(view, R.id.iv_add_life_next, "field 'ivAddLifeNext'", ImageView.class);
    view2131297055 = view;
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
    // Copied to a local so the field can be cleared before the activity's fields are walked.
    AddFarmingPlanActivity target = this.target;
    // Thrown on the second call, since the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any other work, so a repeat call hits the check above.
    this.target = null;

    // Each of the 50 view fields assigned in the constructor is nulled. After this the activity no
    // longer holds these views, so code that touches them must run before unbind.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.dateSpinner = null;
    target.tvAddCropFarmland = null;
    target.tvAddCropName = null;
    target.ivAddCropFarmlandNext = null;
    target.ivAddCropNext = null;
    target.tvSelectFarmingType = null;
    target.tvSelectFarmingResource = null;
    target.tvSelectFertilizer = null;
    target.tvSelectBatch = null;
    target.tvRemaining = null;
    target.tvUsage = null;
    target.fertilizerLayout = null;
    target.tvNote = null;
    target.btAddCropSubmit = null;
    target.ivAddFarmingNext = null;
    target.ivAddFarmingResourceNext = null;
    target.timerSelect = null;
    target.plantArea = null;
    target.plantAreaLayout = null;
    target.staffSelect = null;
    target.resourceLayout = null;
    target.ivSelectBatch = null;
    target.ivStaffSelect = null;
    target.ivDateSpinner = null;
    target.tvSelectAttributes0 = null;
    target.tvSelectAttributes1 = null;
    target.tvSelectAttributes2 = null;
    target.tvSelectAttributes3 = null;
    target.tvSelectFertilizerNext = null;
    target.staffSelectLayout = null;
    target.recyclerPhoto = null;
    target.imgUrl = null;
    target.proName = null;
    target.cardAdd = null;
    target.mNestedScrollView = null;
    target.selectPicItem = null;
    target.completeSpinner = null;
    target.completeTimerSelect = null;
    target.selectProperty = null;
    target.selectProperty1 = null;
    target.selectProperty2 = null;
    target.tvNoteFarmer = null;
    target.farmerNot = null;
    target.usageUnit = null;
    target.tvSelectLifeType = null;
    target.ivAddLifeNext = null;

    // Every listener captured target, so a view that outlived the activity would keep it
    // reachable. Removing the listener breaks that link, and nulling the remembered view drops
    // this object's own hold on it.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298292.setOnClickListener(null);
    view2131298292 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131298745.setOnClickListener(null);
    view2131298745 = null;
    view2131298744.setOnClickListener(null);
    view2131298744 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131298739.setOnClickListener(null);
    view2131298739 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
    view2131298666.setOnClickListener(null);
    view2131298666 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    // Last of the 25 detach-and-clear pairs, matching the 25 listeners installed in the
    // constructor.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
