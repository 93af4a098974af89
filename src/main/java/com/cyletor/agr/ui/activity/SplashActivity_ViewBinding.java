/*
 * Connects the splash screen's views to SplashActivity's fields when ButterKnife.bind(this) runs
 * in onCreate. The progress view fills both a field and a click target that calls skip(), so a tap
 * on it follows the same routing as the timed message. The logo, image, name and slogan views are
 * only assigned. unbind() clears those fields and the click listener, and it works only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CircleProgressView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View progressView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast to CircleProgressView. The lookup throws if the id
    // is missing from activity_loading or the view has another type.
    view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'skip'");
    target.progress = Utils.castView(view, R.id.progress, "field 'progress'", CircleProgressView.class);
    progressView = view;
    // Debouncing drops rapid repeat taps before they reach skip(), which could otherwise start
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    target.splashlogo = Utils.findRequiredViewAsType(source, R.id.splashlogo, "field 'splashlogo'", ImageView.class);
    target.splashImg = Utils.findRequiredViewAsType(source, R.id.splashImg, "field 'splashImg'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind() fails at the null check
    // with IllegalStateException.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.splashlogo = null;
    target.splashImg = null;
    target.appName = null;
    target.slogan = null;

    // The listener captures the activity, so it is removed from the kept view to release that
    // reference.
    progressView.setOnClickListener(null);
    progressView = null;
  }
}
