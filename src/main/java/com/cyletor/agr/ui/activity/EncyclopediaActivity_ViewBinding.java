/*
 * Wires the views of the encyclopedia screen's layout into fields of EncyclopediaActivity and
 * sends clicks on five of them to its viewClick method. The constructor looks up each required
 * view under a root view, casts it to the field's type and stores it on the activity. Each
 * clickable view is also kept in a field of this object so that unbind can detach its listener
 * later. unbind must follow the constructor exactly once, and it clears both the activity's view
 * fields and those listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.TagCloudView;

public class EncyclopediaActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EncyclopediaActivity target;

  /**
   * Each view field below holds one clickable view so that unbind can remove its listener. Only
   * views that got a click handler are stored here.
   */
  private View view7f090088;

  private View view7f09009b;

  private View view7f09009a;

  private View view7f0900a3;

  private View view7f09014b;

  @UiThread
  public EncyclopediaActivity_ViewBinding(EncyclopediaActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in the window
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncyclopediaActivity_ViewBinding(final EncyclopediaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another class. A layout change that drops or retypes a view
    // therefore fails here, not at a later use.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View instance
    // can be stored, cast into the activity field and given a listener. The description string
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f09014b = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls viewClick only once. All five clickable views forward to the
    // same viewClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'viewClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_type, "field 'expandType' and method 'viewClick'");
    target.expandType = Utils.castView(view, R.id.expand_type, "field 'expandType'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_name, "field 'expandName' and method 'viewClick'");
    target.expandName = Utils.castView(view, R.id.expand_name, "field 'expandName'", TextView.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.encyclopediaList = Utils.findRequiredViewAsType(source, R.id.encyclopedia_list, "field 'encyclopediaList'", RecyclerView.class);
    target.cropType = Utils.findRequiredViewAsType(source, R.id.crop_type, "field 'cropType'", RecyclerView.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.crop_name, "field 'cropName'", RecyclerView.class);
    target.tagCropTypeView = Utils.findRequiredViewAsType(source, R.id.tag_crop_type_view, "field 'tagCropTypeView'", TagCloudView.class);
    target.tagCropNameView = Utils.findRequiredViewAsType(source, R.id.tag_crop_name_view, "field 'tagCropNameView'", TagCloudView.class);
    target.srlEncyclopedia = Utils.findRequiredViewAsType(source, R.id.srl_encyclopedia, "field 'srlEncyclopedia'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_enter, "field 'scanEnter' and method 'viewClick'");
    target.scanEnter = Utils.castView(view, R.id.scan_enter, "field 'scanEnter'", ImageView.class);
    view7f090088 = view;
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
    EncyclopediaActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any activity code that touches these fields gets a NullPointerException.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.etSearch = null;
    target.scan = null;
    target.expandType = null;
    target.expandName = null;
    target.encyclopediaList = null;
    target.cropType = null;
    target.cropName = null;
    target.tagCropTypeView = null;
    target.tagCropNameView = null;
    target.srlEncyclopedia = null;
    target.scanEnter = null;

    // The anonymous listeners capture the activity through target. Removing them breaks the link
    // from each view back to the activity, and this step is the reason the view fields are kept.
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
