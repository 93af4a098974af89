/*
 * Connects an activity's layout to its fields. The constructor looks up a recycler view and two
 * title-bar text views, and fails if any of them is absent. It also makes a click on the left
 * title view call closeBack. unbind clears those fields and that listener again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class intelligentDiagnosisActivity_ViewBinding implements Unbinder {
  private intelligentDiagnosisActivity target;

  private View tvTitleBarLeftView;

  @UiThread
  public intelligentDiagnosisActivity_ViewBinding(intelligentDiagnosisActivity target) {
    // With no explicit root, lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public intelligentDiagnosisActivity_ViewBinding(final intelligentDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerDiagnosis = Utils.findRequiredViewAsType(source, R.id.recycler_diagnosis, "field 'recyclerDiagnosis'", RecyclerView.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept so that unbind can detach the click listener after the target's fields are nulled.
    tvTitleBarLeftView = view;
    // Clicks that arrive before the main thread has run the re-enable step posted by the previous
    // click are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    intelligentDiagnosisActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDiagnosis = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
