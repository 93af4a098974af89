/*
 * Connects CompanyManageActivity's annotated fields to the views found under a root view, and
 * routes clicks on four of them to onViewClicked. unbind reverses both steps, so it must be called
 * at most once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class CompanyManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private CompanyManageActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners after the target's own fields
   * have been cleared.
   */
  private View view2131298838;

  private View view2131298357;

  private View view2131296404;

  private View view2131298839;

  @UiThread
  public CompanyManageActivity_ViewBinding(CompanyManageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManageActivity_ViewBinding(final CompanyManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent, and
    // castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops rapid repeated clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_function_introduction, "field 'tvCompanyFunctionIntroduction' and method 'onViewClicked'");
    target.tvCompanyFunctionIntroduction = Utils.castView(view, R.id.tv_company_function_introduction, "field 'tvCompanyFunctionIntroduction'", TextView.class);
    view2131298357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company, "field 'btnCompany' and method 'onViewClicked'");
    target.btnCompany = Utils.castView(view, R.id.btn_company, "field 'btnCompany'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only assigned to its field; it gets no click listener here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvCompanyFunctionIntroduction = null;
    target.btnCompany = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the callbacks that reference the activity; each field is then
    // cleared.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
