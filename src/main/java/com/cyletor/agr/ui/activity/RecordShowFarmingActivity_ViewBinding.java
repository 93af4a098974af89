/*
 * Binds the views of a RecordShowFarmingActivity layout to that activity's fields and attaches its
 * click handlers, then undoes both on unbind. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For clickable views it also keeps the view in a
 * private field and sets a DebouncingOnClickListener that forwards to closeBack, viewClick,
 * selectPhoto or commit on the target. unbind clears every target field, detaches those listeners
 * and drops the kept views. It works once per binding, because a second call finds target already
 * null and throws.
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

public class RecordShowFarmingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RecordShowFarmingActivity target;

  /**
   * Each view field of this kind holds a view that received a click listener, so unbind can remove
   * that listener later; fields bound without a listener are not kept here.
   */
  private View view2131298838;

  private View view2131296628;

  private View view2131298291;

  private View view2131298292;

  private View view2131297051;

  private View view2131297052;

  private View view2131298745;

  private View view2131298744;

  private View view2131298666;

  private View view2131296438;

  private View view2131296374;

  private View view2131297053;

  private View view2131297054;

  private View view2131298751;

  private View view2131297055;

  /**
   * Uses the activity window's decor view as the search root, so the whole window hierarchy is
   * searched; the content layout must already be set, or the required lookups below fail.
   */
  @UiThread
  public RecordShowFarmingActivity_ViewBinding(RecordShowFarmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from views found under source, which lets a caller bind against any
   * root view that holds these ids.
   */
  @UiThread
  public RecordShowFarmingActivity_ViewBinding(RecordShowFarmingActivity target, View source) {
    // Stored before any lookup so unbind has the activity to clear.
    this.target = target;

    // Scratch reference reused for every clickable view, because each one is needed both as a
    // typed field and as the raw view that takes a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views take two steps: find the raw View, then cast it for the field, so the same
    // object can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept so unbind can clear this view's listener.
    view2131298838 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its listeners and
    // re-enables it by posting to the main thread, so a quick double tap, even across two
    // different views, runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back action takes no argument, so the clicked view is discarded here.
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'viewClick'");
    target.dateSpinner = Utils.castView(view, R.id.date_spinner, "field 'dateSpinner'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick receives the clicked view, so this one handler serves many views and must tell
        // them apart by the view it is given.
        target.viewClick(p0);
      }
    });
    // The label and the arrow icon for each selection row both route to viewClick, so tapping
    // either reaches the same handler with a different view.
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
    // Arrow icons are ImageViews; the cast fails at bind time if the layout declares another type
    // under this id.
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
    // The farming type and resource selectors follow the same find, cast, keep and listen pattern
    // as the crop rows above.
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
    // From here to the note field the views are bound for display only: no listener is attached
    // and no reference is kept for unbind.
    target.tvSelectFertilizer = Utils.findRequiredViewAsType(source, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer'", TextView.class);
    target.tvSelectBatch = Utils.findRequiredViewAsType(source, R.id.tv_select_batch, "field 'tvSelectBatch'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.fertilizerLayout = Utils.findRequiredViewAsType(source, R.id.fertilizerLayout, "field 'fertilizerLayout'", LinearLayout.class);
    // The note field is cast to EditText and also sends its clicks to viewClick, so it joins the
    // same dispatch as the selector rows.
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'viewClick'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", EditText.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    // The add card starts photo selection through selectPhoto, which takes no argument.
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectPhoto'");
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The submit button calls commit; with the shared debounce, a quick second tap on it is
    // dropped.
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'commit'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The farming and farming resource arrows are wired like the earlier arrows and dispatch to
    // viewClick.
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
    target.plantArea = Utils.findRequiredViewAsType(source, R.id.plantArea, "field 'plantArea'", TextView.class);
    target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
    // The life type label and its arrow are the last two views given listeners, which makes
    // fifteen kept views in all.
    view = Utils.findRequiredView(source, R.id.tv_select_life_type, "field 'tvSelectLifeType' and method 'viewClick'");
    target.tvSelectLifeType = Utils.castView(view, R.id.tv_select_life_type, "field 'tvSelectLifeType'", TextView.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_life_next, "field 'ivAddLifeNext' and method 'viewClick'");
    target.ivAddLifeNext = Utils.castView(view, R.id.iv_add_life_next, "field 'ivAddLifeNext'", ImageView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resourceLayout, "field 'resourceLayout'", LinearLayout.class);
    // The attribute, batch, usage, staff and time views below are bound without listeners here, so
    // any interaction with them is not routed through this binding.
    target.tvSelectAttributes0 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes0, "field 'tvSelectAttributes0'", TextView.class);
    target.tvSelectFertilizerNext = Utils.findRequiredViewAsType(source, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext'", ImageView.class);
    target.selectProperty = Utils.findRequiredViewAsType(source, R.id.select_property, "field 'selectProperty'", LinearLayout.class);
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    target.selectProperty1 = Utils.findRequiredViewAsType(source, R.id.select_property1, "field 'selectProperty1'", LinearLayout.class);
    target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    target.usageUnit = Utils.findRequiredViewAsType(source, R.id.usage_unit, "field 'usageUnit'", TextView.class);
    target.selectProperty2 = Utils.findRequiredViewAsType(source, R.id.select_property2, "field 'selectProperty2'", LinearLayout.class);
    target.staffSelect = Utils.findRequiredViewAsType(source, R.id.staffSelect, "field 'staffSelect'", TextView.class);
    // Bound with findRequiredView and no cast, so the field receives the plain View type rather
    // than a specific subclass.
    target.ivStaffSelect = Utils.findRequiredView(source, R.id.iv_staffSelect, "field 'ivStaffSelect'");
    target.staffSelectLayout = Utils.findRequiredViewAsType(source, R.id.staff_SelectLayout, "field 'staffSelectLayout'", LinearLayout.class);
    // Like ivStaffSelect, this icon is bound as a plain View without a cast.
    target.ivDateSpinner = Utils.findRequiredView(source, R.id.iv_date_spinner, "field 'ivDateSpinner'");
    target.timerSelect = Utils.findRequiredViewAsType(source, R.id.timerSelect, "field 'timerSelect'", LinearLayout.class);
    target.completeSpinner = Utils.findRequiredViewAsType(source, R.id.complete_spinner, "field 'completeSpinner'", TextView.class);
    target.completeTimerSelect = Utils.findRequiredViewAsType(source, R.id.completeTimerSelect, "field 'completeTimerSelect'", LinearLayout.class);
    // A second EditText for notes; unlike tvNote it gets no click listener.
    target.tvNoteFarmer = Utils.findRequiredViewAsType(source, R.id.tv_note_farmer, "field 'tvNoteFarmer'", EditText.class);
    target.farmerNot = Utils.findRequiredViewAsType(source, R.id.farmer_not, "field 'farmerNot'", LinearLayout.class);
    target.selectPicItem = Utils.findRequiredViewAsType(source, R.id.select_pic_item, "field 'selectPicItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target is set to null.
    RecordShowFarmingActivity target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // clearing the fields again.
    this.target = null;

    // Each field bound in the constructor is nulled, so the activity no longer references the
    // views and any later use of a field gets null instead of a stale view.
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
    target.recyclerPhoto = null;
    target.imgUrl = null;
    target.proName = null;
    target.cardAdd = null;
    target.mNestedScrollView = null;
    target.btAddCropSubmit = null;
    target.ivAddFarmingNext = null;
    target.ivAddFarmingResourceNext = null;
    target.plantArea = null;
    target.plantAreaLayout = null;
    target.tvSelectLifeType = null;
    target.ivAddLifeNext = null;
    target.resourceLayout = null;
    target.tvSelectAttributes0 = null;
    target.tvSelectFertilizerNext = null;
    target.selectProperty = null;
    target.tvSelectAttributes1 = null;
    target.ivSelectBatch = null;
    target.selectProperty1 = null;
    target.tvSelectAttributes2 = null;
    target.tvSelectAttributes3 = null;
    target.usageUnit = null;
    target.selectProperty2 = null;
    target.staffSelect = null;
    target.ivStaffSelect = null;
    target.staffSelectLayout = null;
    target.ivDateSpinner = null;
    target.timerSelect = null;
    target.completeSpinner = null;
    target.completeTimerSelect = null;
    target.tvNoteFarmer = null;
    target.farmerNot = null;
    target.selectPicItem = null;

    // Each listener captures the target activity, so removing it breaks the link from the view
    // back to the activity; then the kept reference is dropped. All fifteen kept views are handled
    // the same way.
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
    view2131298666.setOnClickListener(null);
    view2131298666 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
