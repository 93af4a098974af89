/*
 * Connects the dialog's annotated fields to the views of its layout and routes clicks to its
 * methods. The constructor looks up each required view by id and casts it to the field's type,
 * attaching debounced listeners that call close() and showDataDetail(). unbind clears every field
 * and listener and may run only once.
 */
package com.cyletor.agr.netty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class BatchProgressDialog_ViewBinding implements Unbinder {
  private BatchProgressDialog target;

  private View closeClickView;
  private View expandClickView;

  @UiThread
  public BatchProgressDialog_ViewBinding(final BatchProgressDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'close'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", Button.class);
    closeClickView = view;
    // The debouncing listener ignores a rapid second click, so close() is not triggered twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.finishCountTV = Utils.findRequiredViewAsType(source, R.id.finish_count_TV, "field 'finishCountTV'", TextView.class);
    target.resultTV = Utils.findRequiredViewAsType(source, R.id.resultTV, "field 'resultTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'showDataDetail'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", TextView.class);
    expandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDataDetail();
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", LinearLayout.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchProgressDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btClose = null;
    target.title = null;
    target.progressBarH = null;
    target.finishCountTV = null;
    target.resultTV = null;
    target.expand = null;
    target.detailView = null;
    target.resultList = null;

    // Removing the listeners means the kept views no longer reference the dialog through their
    // click callbacks.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    expandClickView.setOnClickListener(null);
    expandClickView = null;
  }
}
