/*
 * Connects a HomeMineFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required view under source and stores nine of them in the fragment's
 * fields. It sends clicks on seventeen views to the fragment's single onClick(View) handler, and a
 * long press on one of them to longClick(). Every view that gets a listener is also kept in a
 * field of this binder, so that unbind() can remove those listeners. The constructor runs once
 * after the layout exists, and unbind() may run at most once after that.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.RoundImageView;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind(), and that null is how a second
   * unbind() call is detected.
   */
  private HomeMineFragment target;

  /**
   * Each View field below holds one view that was given a listener. It is kept only so unbind()
   * can clear that listener; the fragment's own fields are cleared separately.
   */
  private View view2131297445;

  private View view2131297450;

  private View view2131297442;

  private View view2131297458;

  private View view2131297460;

  private View view2131297446;

  private View view2131297448;

  private View view2131297447;

  private View view2131297444;

  private View view2131297443;

  private View view2131297455;

  private View view2131296320;

  private View view2131297456;

  private View view2131297459;

  private View view2131297451;

  private View view2131297461;

  private View view2131297457;

  /**
   * Must be called on the main thread. The Utils lookups throw IllegalStateException, carrying the
   * quoted description, when an id is absent from source or a view is not of the requested class.
   * A layout that drops one of these ids therefore fails here rather than at first use.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Shared temporary. Each castView call assigns the found view here and also returns the cast
    // result, so the same View can be saved in a listener field on the next line.
    View view;
    target.mineHeadImg = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg' and method 'onClick'"), R.id.mine_head_img, "field 'mineHeadImg'", RoundImageView.class);
    view2131297445 = view;
    // Every click listener passes the clicked view, so onClick must tell the controls apart by v.
    // The debouncing base ignores a tap that arrives before the main-thread re-enable posted by an
    // earlier debounced click has run, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineName = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_name, "field 'mineName' and method 'onClick'"), R.id.mine_name, "field 'mineName'", TextView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_address, "field 'mineAddress' and method 'onClick'"), R.id.mine_address, "field 'mineAddress'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are display-only views. They are found and type-checked but get no listener, so this
    // binder keeps no field for them.
    target.mineNumGreenhouse = Utils.findRequiredViewAsType(source, R.id.mine_num_greenhouse, "field 'mineNumGreenhouse'", TextView.class);
    target.mineNumDevice = Utils.findRequiredViewAsType(source, R.id.mine_num_device, "field 'mineNumDevice'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.mine_official_activities, "field 'priceLayout'", ADTextView.class);
    target.btnStaff = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_staff_management, "field 'btnStaff' and method 'onClick'"), R.id.mine_staff_management, "field 'btnStaff'", Button.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineUserCheck = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_user_check, "field 'mineUserCheck' and method 'onClick'"), R.id.mine_user_check, "field 'mineUserCheck'", Button.class);
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lne is bound as a plain View, so no cast or class check is made on it.
    target.lne = Utils.findRequiredView(source, R.id.lne, "field 'lne'");
    // From here on, views are only wired to handlers and are not stored in the fragment. The field
    // set here is the only reference this binder keeps to each one.
    view2131297446 = Utils.findRequiredView(source, R.id.mine_invite_prize, "method 'onClick'");
    view2131297446.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297448 = Utils.findRequiredView(source, R.id.mine_layout_greenhouse, "method 'onClick' and method 'longClick'");
    view2131297448.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Long press on the greenhouse layout. The boolean from longClick() goes back to Android, and
    // a true result consumes the press, so the click listener above does not also fire for it.
    view2131297448.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.longClick();
      }
    });
    view2131297447 = Utils.findRequiredView(source, R.id.mine_layout_device, "method 'onClick'");
    view2131297447.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297444 = Utils.findRequiredView(source, R.id.mine_financial_management, "method 'onClick'");
    view2131297444.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297443 = Utils.findRequiredView(source, R.id.mine_facilitator, "method 'onClick'");
    view2131297443.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297455 = Utils.findRequiredView(source, R.id.mine_privacy_expert, "method 'onClick'");
    view2131297455.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131296320 = Utils.findRequiredView(source, R.id.alarm_setting, "method 'onClick'");
    view2131296320.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297456 = Utils.findRequiredView(source, R.id.mine_privacy_pay, "method 'onClick'");
    view2131297456.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297459 = Utils.findRequiredView(source, R.id.mine_traffic, "method 'onClick'");
    view2131297459.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297451 = Utils.findRequiredView(source, R.id.mine_notescontact, "method 'onClick'");
    view2131297451.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297461 = Utils.findRequiredView(source, R.id.mine_wechat, "method 'onClick'");
    view2131297461.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297457 = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClick'");
    view2131297457.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases all bindings. Subclasses that override this must call through. Because target is
   * nulled first, a second call throws instead of touching views that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object itself stays alive.
    target.mineHeadImg = null;
    target.mineName = null;
    target.mineAddress = null;
    target.mineNumGreenhouse = null;
    target.mineNumDevice = null;
    target.priceLayout = null;
    target.btnStaff = null;
    target.mineUserCheck = null;
    target.lne = null;

    // Each listener captures target. Removing the listeners stops the views from keeping the
    // fragment reachable, and stops clicks from reaching a fragment whose views are gone.
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    // This view carries two listeners, so both must be removed before the reference is dropped.
    view2131297448.setOnClickListener(null);
    view2131297448.setOnLongClickListener(null);
    view2131297448 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
