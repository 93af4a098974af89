/*
 * Connects the fragment's layout to its members. The constructor looks up rv_my_type into rvType
 * and makes the openAllBT view call openAll. It keeps that view so unbind can detach the listener.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoIntelligenceFragment_ViewBinding implements Unbinder {
  private DemoIntelligenceFragment target;

  private View view2131297516;

  @UiThread
  public DemoIntelligenceFragment_ViewBinding(final DemoIntelligenceFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, with a message naming the field it was meant for.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_my_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openAllBT, "method 'openAll'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoIntelligenceFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;

    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
