/*
 * Binds the dialog's views by id onto its package-visible fields and wires three click handlers,
 * then clears them all again. The constructor looks up each required view in the inflated source
 * and casts it to the field's type. It routes bt_close, expand and tv_stop to close,
 * showDataDetail and stop. unbind nulls those fields, detaches the listeners and can run only
 * once.
 */
package com.cyletor.agr.netty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class BatchProgressV2Dialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BatchProgressV2Dialog target;

  /**
   * The views that carry listeners are kept so unbind can detach them.
   */
  private View btCloseView;

  private View expandView;

  private View stopView;

  @UiThread
  public BatchProgressV2Dialog_ViewBinding(BatchProgressV2Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'close'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", Button.class);
    btCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'showDataDetail'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDataDetail();
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", LinearLayout.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", RecyclerView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
    target.tvFailNumber = Utils.findRequiredViewAsType(source, R.id.tv_fail_number, "field 'tvFailNumber'", TextView.class);
    target.tvFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tvFinishNumber'", TextView.class);
    target.tvProceedNumber = Utils.findRequiredViewAsType(source, R.id.tv_proceed_number, "field 'tvProceedNumber'", TextView.class);
    target.tvUtil = Utils.findRequiredViewAsType(source, R.id.tv_util, "field 'tvUtil'", TextView.class);
    // tv_stop has no field; it is looked up only to attach the stop handler.
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'stop'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchProgressV2Dialog target = this.target;
    // Calling unbind twice throws "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btClose = null;
    target.title = null;
    target.expand = null;
    target.detailView = null;
    target.resultList = null;
    target.tvPercentage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMaxNumber = null;
    target.tvFailNumber = null;
    target.tvFinishNumber = null;
    target.tvProceedNumber = null;
    target.tvUtil = null;

    // Detaching the listeners stops clicks from reaching the dialog after its views are released.
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
