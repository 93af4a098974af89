/*
 * Connects the fragment's annotated fields to the views in its layout and sends clicks on the add
 * and submit views to onViewClicked. The constructor looks up each required view, stores it in the
 * fragment and keeps the two clickable views so unbind can detach their listeners. unbind clears
 * the fragment's view fields and those listeners, and may run only once per binding.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class VentilationAutoControllerV2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private VentilationAutoControllerV2Fragment target;

  private View tvVacAddView;
  private View vacBtSubmitView;

  @UiThread
  public VentilationAutoControllerV2Fragment_ViewBinding(final VentilationAutoControllerV2Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_vac_add, "field 'tvVacAdd' and method 'onViewClicked'");
    target.tvVacAdd = Utils.castView(view, R.id.tv_vac_add, "field 'tvVacAdd'", TextView.class);
    tvVacAddView = view;
    // Debounced listener, so rapid repeat taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvVacRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_vac_recycler, "field 'rlvVacRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vac_bt_submit, "field 'vacBtSubmit' and method 'onViewClicked'");
    target.vacBtSubmit = Utils.castView(view, R.id.vac_bt_submit, "field 'vacBtSubmit'", Button.class);
    vacBtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlVacRefresh = Utils.findRequiredViewAsType(source, R.id.srl_vac_refresh, "field 'srlVacRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VentilationAutoControllerV2Fragment target = this.target;
    // A second call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVacAdd = null;
    target.rlvVacRecycler = null;
    target.vacBtSubmit = null;
    target.srlVacRefresh = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
    tvVacAddView.setOnClickListener(null);
    tvVacAddView = null;
    vacBtSubmitView.setOnClickListener(null);
    vacBtSubmitView = null;
  }
}
