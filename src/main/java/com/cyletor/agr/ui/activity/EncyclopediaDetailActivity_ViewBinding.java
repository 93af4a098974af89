/*
 * Binds the detail screen's layout views to fields of EncyclopediaDetailActivity and forwards
 * clicks on the left title-bar view to its viewClick. That view is the only one given a listener,
 * so it alone is kept in a field for unbind to detach. unbind clears the activity's nine view
 * fields and throws if it is called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EncyclopediaDetailActivity_ViewBinding implements Unbinder {
  private EncyclopediaDetailActivity target;

  /**
   * Holds the only clickable view so that unbind can remove its listener.
   */
  private View view7f09014b;

  @UiThread
  public EncyclopediaDetailActivity_ViewBinding(EncyclopediaDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncyclopediaDetailActivity_ViewBinding(final EncyclopediaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has the wrong class.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f09014b = view;
    // Clicks arriving while an earlier one is still pending are dropped before reaching viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.harmCrops = Utils.findRequiredViewAsType(source, R.id.harm_crops, "field 'harmCrops'", TextView.class);
    target.harmPosition = Utils.findRequiredViewAsType(source, R.id.harm_position, "field 'harmPosition'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.methods = Utils.findRequiredViewAsType(source, R.id.methods, "field 'methods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncyclopediaDetailActivity target = this.target;
    // Called twice, this throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvImg = null;
    target.harmCrops = null;
    target.harmPosition = null;
    target.description = null;
    target.methods = null;

    // Removing the listener ends the view's reference to the activity, which the listener
    // captured.
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
