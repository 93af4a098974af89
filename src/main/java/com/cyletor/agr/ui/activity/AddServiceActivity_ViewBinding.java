/*
 * Connects an AddServiceActivity to its layout. The constructor finds each required view by id,
 * casts it to the declared widget type and stores it in the activity's field. For nine clickable
 * views it also installs a debounced listener that calls the matching activity method. Those nine
 * views are also kept in this object's own fields, because unbind still needs them to detach the
 * listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private AddServiceActivity target;

  /**
   * Left title-bar view, held so unbind can remove its closeBack listener.
   */
  private View view2131298838;

  /**
   * Right title-bar view, held for its addLand listener.
   */
  private View view2131298839;

  /**
   * Farmland text view, held for its selectFarm listener.
   */
  private View view2131298291;

  /**
   * Crop-name text view, held for its selectCross listener.
   */
  private View view2131298292;

  /**
   * Tree-age add icon, held for its add listener.
   */
  private View view2131297064;

  /**
   * Tree-age delete icon, held for its del listener.
   */
  private View view2131297065;

  /**
   * Gardening-date text view, held for its selectEndTime listener.
   */
  private View view2131298390;

  /**
   * Planting-date text view, held for its selectStartTime listener.
   */
  private View view2131298389;

  /**
   * Submit button, held for its commit listener.
   */
  private View view2131296374;

  /**
   * Searches the activity's whole window from its decor view, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source or the view has the wrong class,
   * Butter Knife throws an IllegalStateException naming the quoted field. Binding then stops
   * part-way, with the earlier fields already set.
   */
  @UiThread
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field. The same instance is kept in view2131298838 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap calls closeBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addLand'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLand();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland' and method 'selectFarm'");
    target.tvAddCropFarmland = Utils.castView(view, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland'", TextView.class);
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFarm();
      }
    });
    target.ivAddCropFarmlandNext = Utils.findRequiredViewAsType(source, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'selectCross'");
    target.tvAddCropName = Utils.castView(view, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCross();
      }
    });
    target.ivAddCropNext = Utils.findRequiredViewAsType(source, R.id.iv_add_crop_next, "field 'ivAddCropNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_crop_field_planting_date, "field 'tvCropFieldPlantingDate' and method 'selectStartTime'");
    target.tvCropFieldPlantingDate = Utils.castView(view, R.id.tv_crop_field_planting_date, "field 'tvCropFieldPlantingDate'", TextView.class);
    view2131298389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    target.ivCropFieldPlantingDateNext = Utils.findRequiredViewAsType(source, R.id.iv_crop_field_planting_date_next, "field 'ivCropFieldPlantingDateNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_crop_gardening_date, "field 'tvCropGardeningDate' and method 'selectEndTime'");
    target.tvCropGardeningDate = Utils.castView(view, R.id.tv_crop_gardening_date, "field 'tvCropGardeningDate'", TextView.class);
    view2131298390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime();
      }
    });
    target.ivCropGardeningDateNext = Utils.findRequiredViewAsType(source, R.id.iv_crop_gardening_date_next, "field 'ivCropGardeningDateNext'", ImageView.class);
    // addDate, years and cropType are bound as containers only, with no click handler, so they get
    // no view field here.
    target.addDate = Utils.findRequiredViewAsType(source, R.id.addDate, "field 'addDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_crop_tree_age_add, "field 'ivCropTreeAgeAdd' and method 'add'");
    target.ivCropTreeAgeAdd = Utils.castView(view, R.id.iv_crop_tree_age_add, "field 'ivCropTreeAgeAdd'", ImageView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.tvCropTreeAge = Utils.findRequiredViewAsType(source, R.id.tv_crop_tree_age, "field 'tvCropTreeAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_crop_tree_age_del, "field 'ivCropTreeAgeDel' and method 'del'");
    target.ivCropTreeAgeDel = Utils.castView(view, R.id.iv_crop_tree_age_del, "field 'ivCropTreeAgeDel'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", LinearLayout.class);
    target.cropType = Utils.findRequiredViewAsType(source, R.id.crop_type, "field 'cropType'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'commit'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Clears every activity field bound above, then removes the nine listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddServiceActivity target = this.target;
    // The first call left target null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvAddCropFarmland = null;
    target.ivAddCropFarmlandNext = null;
    target.tvAddCropName = null;
    target.ivAddCropNext = null;
    target.tvCropFieldPlantingDate = null;
    target.ivCropFieldPlantingDateNext = null;
    target.tvCropGardeningDate = null;
    target.ivCropGardeningDateNext = null;
    target.addDate = null;
    target.ivCropTreeAgeAdd = null;
    target.tvCropTreeAge = null;
    target.ivCropTreeAgeDel = null;
    target.years = null;
    target.cropType = null;
    target.btAddCropSubmit = null;

    // Setting the listener to null removes the anonymous listener and its captured activity from
    // the view. The held view field is then cleared.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298292.setOnClickListener(null);
    view2131298292 = null;
    view2131298389.setOnClickListener(null);
    view2131298389 = null;
    view2131298390.setOnClickListener(null);
    view2131298390 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
