/*
 * Connects MainActivity's layout to its fields and handlers: each required view is looked up in
 * source by id and cast to the field's type, touch listeners on click1 to click6 forward to
 * onTouch, and debounced click listeners on menu1 to menu5 call the matching farming method. Views
 * that carry listeners are kept in fields so unbind can detach those listeners, then clear target
 * and every bound field; a second unbind throws.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.BottomNavigationViewEx;
import com.cyletor.agr.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Views kept only so unbind can remove their listeners; menu3 to menu5, click5 and click6 have
   * no matching activity field.
   */
  private View click1View;
  private View click2View;
  private View menu1View;
  private View menu2View;
  private View click3View;
  private View click4View;
  private View menu3View;
  private View menu4View;
  private View menu5View;
  private View click5View;
  private View click6View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so layout and field types must agree.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoScrollViewPager.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigation'", BottomNavigationViewEx.class);
    // One lookup serves both the click1 field and its touch listener; the cast is a separate step
    // so the raw view can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.click1, "field 'click1' and method 'onTouch'");
    target.click1 = Utils.castView(view, R.id.click1, "field 'click1'", Button.class);
    click1View = view;
    // The forwarded return value decides whether the event is consumed; onTouch returns false, so
    // the button still does its own handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.click2, "field 'click2' and method 'onTouch'");
    target.click2 = Utils.castView(view, R.id.click2, "field 'click2'", Button.class);
    click2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'recordFarming'");
    target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", TextView.class);
    menu1View = view;
    // The debouncing listener ignores repeat clicks that arrive before it is re-enabled on the
    // main thread, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordFarming();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "field 'menu2' and method 'farmingTask'");
    target.menu2 = Utils.castView(view, R.id.menu2, "field 'menu2'", TextView.class);
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farmingTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.click3, "field 'click3' and method 'onTouch'");
    target.click3 = Utils.castView(view, R.id.click3, "field 'click3'", Button.class);
    click3View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.click4, "field 'click4' and method 'onTouch'");
    target.click4 = Utils.castView(view, R.id.click4, "field 'click4'", Button.class);
    click4View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The floor panel and add icon get no listeners here, so they are only assigned to fields.
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", LinearLayout.class);
    target.homeAddIv = Utils.findRequiredViewAsType(source, R.id.home_add_iv, "field 'homeAddIv'", ImageView.class);
    // menu3 gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.menu3, "method 'farmingRecovery'");
    menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farmingRecovery();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu4, "method 'farmingTask_progress'");
    menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farmingTask_progress();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu5, "method 'farmingAssessment'");
    menu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farmingAssessment();
      }
    });
    // click5 and click6 route to the same onTouch as click1 to click4 but are not stored in
    // activity fields.
    view = Utils.findRequiredView(source, R.id.click5, "method 'onTouch'");
    click5View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.click6, "method 'onTouch'");
    click6View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any later unbind throw rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity fields so the activity holds no view references after unbind.
    target.mVpMain = null;
    target.mBottomNavigation = null;
    target.click1 = null;
    target.click2 = null;
    target.menu1 = null;
    target.menu2 = null;
    target.click3 = null;
    target.click4 = null;
    target.floor = null;
    target.homeAddIv = null;

    // Detaching each listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    click1View.setOnTouchListener(null);
    click1View = null;
    click2View.setOnTouchListener(null);
    click2View = null;
    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    click3View.setOnTouchListener(null);
    click3View = null;
    click4View.setOnTouchListener(null);
    click4View = null;
    menu3View.setOnClickListener(null);
    menu3View = null;
    menu4View.setOnClickListener(null);
    menu4View = null;
    menu5View.setOnClickListener(null);
    menu5View = null;
    click5View.setOnTouchListener(null);
    click5View = null;
    click6View.setOnTouchListener(null);
    click6View = null;
  }
}
