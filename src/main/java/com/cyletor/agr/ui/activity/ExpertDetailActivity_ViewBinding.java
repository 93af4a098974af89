/*
 * Connects ExpertDetailActivity's Butterknife-annotated fields to the views found under a root
 * view, and routes clicks to the activity's closeBack and onViewClicked methods. The constructor
 * fills every field and keeps the three clickable views in fields so unbind can detach their
 * listeners. unbind then nulls the activity's view fields and those listeners, and can run only
 * once per binding.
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
import com.cyletor.agr.view.RoundImageView;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  private View view2131298838;

  private View view2131297021;

  private View view2131296548;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be in place.
   */
  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    // Throws, quoting the given description, when the id is absent or the view is of another type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // The left title text is both a field and the back control, so it is found once, cast, kept
    // for unbind and given a listener that calls closeBack.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so rapid repeat taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    // Both information and consulting_service call onViewClicked with the tapped view, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.information, "field 'information' and method 'onViewClicked'");
    target.information = Utils.castView(view, R.id.information, "field 'information'", TextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consulting_service, "field 'consultingService' and method 'onViewClicked'");
    target.consultingService = Utils.castView(view, R.id.consulting_service, "field 'consultingService'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.identification = Utils.findRequiredViewAsType(source, R.id.identification, "field 'identification'", TextView.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.field, "field 'field'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.farmers = Utils.findRequiredViewAsType(source, R.id.farmers, "field 'farmers'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_qa, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds the views after unbinding.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.img = null;
    target.information = null;
    target.consultingService = null;
    target.name = null;
    target.identification = null;
    target.field = null;
    target.intro = null;
    target.farmers = null;
    target.fans = null;
    target.praise = null;
    target.recycler = null;

    // Removes the three click listeners, which capture target, so the views stop calling into the
    // activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
