/*
 * Connects a BuySaleDetailActivity to its layout. The constructor finds each required view by id
 * in the given root and casts it into the matching activity field. It wires two click listeners:
 * the back arrow goes to closeBack and the call button to record. unbind clears every field and
 * both listeners, and throws if called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class BuySaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private BuySaleDetailActivity target;

  /**
   * Only the two clickable views are kept here, so unbind can remove their listeners.
   */
  private View tvTitleBarLeftView;

  private View callView;

  @UiThread
  public BuySaleDetailActivity_ViewBinding(BuySaleDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySaleDetailActivity_ViewBinding(final BuySaleDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the quoted text naming the field in
    // the message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // Looked up once and then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debounced, so rapid taps reach closeBack once. The tapped view is not passed on, because
    // closeBack takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Bound as a field only; no click handler is attached to this view here.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // record checks the stored phone and name itself, so a tap before the data loads does nothing.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'record'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", Button.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.crops = Utils.findRequiredViewAsType(source, R.id.crops, "field 'crops'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.ebdTime = Utils.findRequiredViewAsType(source, R.id.ebdTime, "field 'ebdTime'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.desp = Utils.findRequiredViewAsType(source, R.id.desp, "field 'desp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call is rejected by the check above.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.banner = null;
    target.title = null;
    target.tag = null;
    target.price = null;
    target.call = null;
    target.crops = null;
    target.count = null;
    target.address = null;
    target.startTime = null;
    target.ebdTime = null;
    target.headImg = null;
    target.name = null;
    target.level = null;
    target.tag4 = null;
    target.desp = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through them.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
