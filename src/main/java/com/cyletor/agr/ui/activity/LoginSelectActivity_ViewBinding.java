/*
 * Butter Knife binding for LoginSelectActivity: it finds each view by id under a root view and
 * writes it into the activity's matching field. It wires taps on the two tab labels to tab0 and
 * tab1. It keeps the two clickable views so unbind can detach their listeners after nulling every
 * bound field. unbind works once, and a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class LoginSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginSelectActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tabOneClick;
  private View tabTwoClick;

  @UiThread
  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with this text naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'tab0'");
    // The cast checks that the view really is a TextView before storing it.
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", TextView.class);
    tabOneClick = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls tab0 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab0();
      }
    });
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.layoutTabMini = Utils.findRequiredViewAsType(source, R.id.layout_tab_mini, "field 'layoutTabMini'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'tab1'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", TextView.class);
    tabTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    target.tabView1 = Utils.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    target.layoutTabNorm = Utils.findRequiredViewAsType(source, R.id.layout_tab_norm, "field 'layoutTabNorm'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tabBottom'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so this call finishes even
    // though later calls will throw.
    LoginSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOne = null;
    target.tabView = null;
    target.layoutTabMini = null;
    target.tabTwo = null;
    target.tabView1 = null;
    target.layoutTabNorm = null;
    target.viewpager = null;
    target.tabBottom = null;
    target.logo = null;
    target.loadingView = null;

    // Removing the listeners ends the views' reference to the activity through the anonymous click
    // handlers.
    tabOneClick.setOnClickListener(null);
    tabOneClick = null;
    tabTwoClick.setOnClickListener(null);
    tabTwoClick = null;
  }
}
