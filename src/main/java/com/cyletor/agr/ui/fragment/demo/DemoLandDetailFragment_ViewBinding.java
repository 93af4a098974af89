/*
 * Connects DemoLandDetailFragment to its inflated layout. The constructor looks up each required
 * view, sets the fragment's fields and attaches click listeners that all call onclick, and unbind
 * undoes this. It keeps the fragment and each clickable view so their listeners can be removed
 * later. unbind may run only once per instance, and a second call throws.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoLandDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also serves as the flag that the
   * binding is still active.
   */
  private DemoLandDetailFragment target;

  /**
   * Each of the five view fields holds one clickable view only so unbind can detach its listener:
   * view2131298170 through view2131298173 hold tab_1 to tab_4, and view2131297551 holds
   * pestsLayout.
   */
  private View view2131298172;

  private View view2131298173;

  private View view2131298171;

  private View view2131298170;

  private View view2131297551;

  @UiThread
  public DemoLandDetailFragment_ViewBinding(final DemoLandDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error that is raised when the id
    // is absent from source or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onclick'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    view2131298170 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onclick'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    view2131298171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'onclick'");
    target.tab3 = Utils.castView(view, R.id.tab_3, "field 'tab3'", TextView.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab4' and method 'onclick'");
    target.tab4 = Utils.castView(view, R.id.tab_4, "field 'tab4'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These three views have no listener, so they are only looked up and cast to their type.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", ImageView.class);
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", ImageView.class);
    // pestsLayout is bound only for its click, and the view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.pestsLayout, "method 'onclick'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of clearing the fields twice.
    DemoLandDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any fragment code that reads the view fields after unbind sees null.
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.loadingView = null;
    target.imgTab1 = null;
    target.imgTab2 = null;

    // Each anonymous listener holds the fragment, so removing the listeners drops the views'
    // references to it.
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
    view2131298171.setOnClickListener(null);
    view2131298171 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
  }
}
