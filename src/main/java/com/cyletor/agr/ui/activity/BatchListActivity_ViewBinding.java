/*
 * Binds each @BindView field of BatchListActivity to its view in a given root, and wires the left
 * title text and the stop text to closeBack and stop through debounced click listeners. unbind
 * reverses this: it nulls every bound field, removes both listeners, and throws when called a
 * second time.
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

public class BatchListActivity_ViewBinding implements Unbinder {
  private BatchListActivity target;

  /**
   * The two views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131298838;
  private View view2131298813;

  @UiThread
  public BatchListActivity_ViewBinding(BatchListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchListActivity_ViewBinding(final BatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not call
    // closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'stop'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    view2131298813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
    target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
    target.tvFailNumber = Utils.findRequiredViewAsType(source, R.id.tv_fail_number, "field 'tvFailNumber'", TextView.class);
    target.tvFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tvFinishNumber'", TextView.class);
    target.tvProceedNumber = Utils.findRequiredViewAsType(source, R.id.tv_proceed_number, "field 'tvProceedNumber'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchListActivity target = this.target;
    // Clearing target right after the check makes any later unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvPercentage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStop = null;
    target.tvMaxNumber = null;
    target.tvFailNumber = null;
    target.tvFinishNumber = null;
    target.tvProceedNumber = null;
    target.myRecyclerView = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298813.setOnClickListener(null);
    view2131298813 = null;
  }
}
