/*
 * Binds the FinancialStatisticalActivity layout to the activity's fields, routes six clickable
 * views to its methods, and undoes that in unbind. A view that is both a field and a click target
 * is found once, cast to its type and kept in a private field. output_tv and output_money_tv both
 * call outputSelect, the income pair calls incomeSelect, model_date calls selectTime and the left
 * title view calls closeBack. lin1, lin2 and the pager are bound without listeners. unbind nulls
 * every bound field, detaches each listener and may run only once.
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
import com.cyletor.agr.view.NoScrollViewPager;

public class FinancialStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value marks the bindings as already released.
   */
  private FinancialStatisticalActivity target;

  /**
   * Each of these six fields keeps one click target, so unbind can remove its listener.
   */
  private View view2131298838;

  private View view2131297464;

  private View view2131297534;

  private View view2131297533;

  private View view2131297017;

  private View view2131297015;

  @UiThread
  public FinancialStatisticalActivity_ViewBinding(FinancialStatisticalActivity target) {
    // The decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialStatisticalActivity_ViewBinding(final FinancialStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // A missing id throws with the quoted field and method names, so the layout and the activity
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.model_date, "field 'modelDate' and method 'selectTime'");
    target.modelDate = Utils.castView(view, R.id.model_date, "field 'modelDate'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    // The label and the amount of the expenditure group each get their own listener calling
    // outputSelect, so tapping either one switches the page.
    view = Utils.findRequiredView(source, R.id.output_tv, "field 'outputTv' and method 'outputSelect'");
    target.outputTv = Utils.castView(view, R.id.output_tv, "field 'outputTv'", TextView.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outputSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.output_money_tv, "field 'outputMoneyTv' and method 'outputSelect'");
    target.outputMoneyTv = Utils.castView(view, R.id.output_money_tv, "field 'outputMoneyTv'", TextView.class);
    view2131297533 = view;
    // Each DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // reset posted by an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outputSelect();
      }
    });
    target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
    view = Utils.findRequiredView(source, R.id.income_tv, "field 'incomeTv' and method 'incomeSelect'");
    target.incomeTv = Utils.castView(view, R.id.income_tv, "field 'incomeTv'", TextView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_money_tv, "field 'incomeMoneyTv' and method 'incomeSelect'");
    target.incomeMoneyTv = Utils.castView(view, R.id.income_money_tv, "field 'incomeMoneyTv'", TextView.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeSelect();
      }
    });
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    // Cast to NoScrollViewPager; a view of another type under this id fails the cast check with
    // the quoted description.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialStatisticalActivity target = this.target;
    // Guards against a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.modelDate = null;
    target.outputTv = null;
    target.outputMoneyTv = null;
    target.lin1 = null;
    target.incomeTv = null;
    target.incomeMoneyTv = null;
    target.lin2 = null;
    target.viewPager = null;

    // The anonymous listeners hold target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
  }
}
