/*
 * Binds the views of the FinancialBookkeepingActivity layout to the activity's fields, wires three
 * clicks to its methods, and undoes all of it in unbind. The constructor looks up each id under a
 * root view and stores the view into the target's field. For clickable ids it also keeps the view
 * in a private field, so unbind can later detach the listener. unbind may be called only once, and
 * after it the target's bound fields are null.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;

public class FinancialBookkeepingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private FinancialBookkeepingActivity target;

  /**
   * Kept only so unbind can remove the listener on the left title view; the two fields below serve
   * the same purpose for their views.
   */
  private View view2131298838;

  private View view2131297534;

  private View view2131297017;

  @UiThread
  public FinancialBookkeepingActivity_ViewBinding(FinancialBookkeepingActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialBookkeepingActivity_ViewBinding(final FinancialBookkeepingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both a field and the
    // closeBack click target; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops a second click that arrives before the main thread has run the
    // reset posted by the first, so a quick double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.outputTv = Utils.findRequiredViewAsType(source, R.id.output_tv, "field 'outputTv'", TextView.class);
    // Only the layout gets a listener here; outputTv is bound as a field without one.
    view = Utils.findRequiredView(source, R.id.output_layout, "method 'outputSelect'");
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outputSelect();
      }
    });
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_layout, "method 'incomeSelect'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialBookkeepingActivity target = this.target;
    // A second call throws instead of passing silently, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.viewPager = null;
    target.lin1 = null;
    target.lin2 = null;
    target.outputTv = null;
    target.incomeTv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
