/*
 * Fills ProblemReportActivity's view fields from a root view and sends clicks on six views to the
 * single onViewClicked method. The six are the right and left title bar views, three attachment
 * layouts and the submit view. Each clicked view is held in its own field here so unbind can
 * remove its listener later. The activity itself keeps no reference to the left title view, the
 * attachment layouts or the submit view. unbind clears everything once and throws if called again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ProblemReportActivity_ViewBinding implements Unbinder {
  private ProblemReportActivity target;

  private View titleBarRightView;

  private View titleBarLeftView;

  private View attachment1View;

  private View attachment2View;

  private View attachment3View;

  private View submitView;

  @UiThread
  public ProblemReportActivity_ViewBinding(ProblemReportActivity target) {
    // The decor view is the lookup root, so the ids are searched across the whole window, and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemReportActivity_ViewBinding(final ProblemReportActivity target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // The right title view is both a field and a click source, so it is fetched once as a View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    // Every listener here forwards the clicked view p0 to the same method, which tells the sources
    // apart by id. The debouncing base class ignores clicks that arrive while another click is
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the view is missing or is not a Spinner; the message names the field so the
    // failure points at the binding.
    target.tvProblemReportClassification = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_classification, "field 'tvProblemReportClassification'", Spinner.class);
    target.etProblemReportTitle = Utils.findRequiredViewAsType(source, R.id.et_problem_report_title, "field 'etProblemReportTitle'", EditText.class);
    target.etProblemReportDescription = Utils.findRequiredViewAsType(source, R.id.et_problem_report_description, "field 'etProblemReportDescription'", EditText.class);
    target.tvProblemReportAttachment1 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment1, "field 'tvProblemReportAttachment1'", TextView.class);
    target.tvProblemReportAttachment2 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment2, "field 'tvProblemReportAttachment2'", TextView.class);
    target.tvProblemReportAttachment3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment3, "field 'tvProblemReportAttachment3'", TextView.class);
    // The description names only the method because this view is not stored on the activity; it is
    // looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onViewClicked'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment1, "method 'onViewClicked'");
    attachment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment2, "method 'onViewClicked'");
    attachment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment3, "method 'onViewClicked'");
    attachment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem_report_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemReportActivity target = this.target;
    // A null target means unbind already ran; it is cleared before the fields so a second call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;
    target.tvProblemReportClassification = null;
    target.etProblemReportTitle = null;
    target.etProblemReportDescription = null;
    target.tvProblemReportAttachment1 = null;
    target.tvProblemReportAttachment2 = null;
    target.tvProblemReportAttachment3 = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the released activity.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    attachment1View.setOnClickListener(null);
    attachment1View = null;
    attachment2View.setOnClickListener(null);
    attachment2View = null;
    attachment3View.setOnClickListener(null);
    attachment3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
