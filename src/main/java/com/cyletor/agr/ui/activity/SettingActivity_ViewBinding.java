/*
 * Wires a SettingActivity's views to its fields and click handlers, and later removes that wiring.
 * The constructor looks up each view by resource id inside the source view and casts it into the
 * matching activity field. For each clickable view it also keeps its own reference and attaches a
 * debouncing listener that forwards to closeBack or onViewClicked. unbind is meant to run once
 * after construction: it clears the activity fields and detaches all ten listeners, and a second
 * call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these View fields is kept only so unbind can remove that view's listener. The
   * activity's own fields could not serve for privacy, because it has no field on the activity.
   */
  private View titleBarLeftView;

  private View feedbackView;

  private View businessCooperationView;

  private View tvBtnStatusView;

  private View layoutInfoSettingView;

  private View logoutView;

  private View aboutView;

  private View notescontactView;

  private View protocolView;

  private View privacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the window's decor view means every id below is searched in the whole
    // inflated activity layout, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The target is stored so unbind can null its fields, and so a null target can mark the
    // bindings as already cleared.
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description text names the
    // field and method that needed it, so that error points at the right member.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView checks that the found view is a TextView and throws if it is not, so a layout
    // change to another widget type fails here at bind time.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not run closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", Button.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nine views share onViewClicked. Each listener passes the clicked view, so the single
        // handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_cooperation, "field 'businessCooperation' and method 'onViewClicked'");
    target.businessCooperation = Utils.castView(view, R.id.business_cooperation, "field 'businessCooperation'", Button.class);
    businessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version view is only displayed, so it is bound by type with no listener and gets no View
    // field here.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_status, "field 'tvBtnStatus' and method 'onViewClicked'");
    target.tvBtnStatus = Utils.castView(view, R.id.tv_btn_status, "field 'tvBtnStatus'", TextView.class);
    tvBtnStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_setting, "field 'layoutInfoSetting' and method 'onViewClicked'");
    target.layoutInfoSetting = Utils.castView(view, R.id.layout_info_setting, "field 'layoutInfoSetting'", RelativeLayout.class);
    layoutInfoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is spelled Logout while the id is logout, and the description string uses
    // the field name exactly as written.
    view = Utils.findRequiredView(source, R.id.logout, "field 'Logout' and method 'onViewClicked'");
    target.Logout = Utils.castView(view, R.id.logout, "field 'Logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notescontact, "field 'notescontact' and method 'onViewClicked'");
    target.notescontact = Utils.castView(view, R.id.notescontact, "field 'notescontact'", Button.class);
    notescontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", Button.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // channelConfig is bound as a LinearLayout with no click handling, so unbind only nulls the
    // field.
    target.channelConfig = Utils.findRequiredViewAsType(source, R.id.channelConfig, "field 'channelConfig'", LinearLayout.class);
    // Privacy has no field on the activity, and only its click is bound. privacyView is therefore
    // the one reference this class keeps to it, and it is needed to detach the listener.
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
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
    SettingActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of clearing views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referring to its views after teardown.
    target.tvTitleBarLeft = null;
    target.feedback = null;
    target.businessCooperation = null;
    target.version = null;
    target.tvBtnStatus = null;
    target.layoutInfoSetting = null;
    target.Logout = null;
    target.about = null;
    target.notescontact = null;
    target.protocol = null;
    target.channelConfig = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from
    // these views back to the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    businessCooperationView.setOnClickListener(null);
    businessCooperationView = null;
    tvBtnStatusView.setOnClickListener(null);
    tvBtnStatusView = null;
    layoutInfoSettingView.setOnClickListener(null);
    layoutInfoSettingView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    notescontactView.setOnClickListener(null);
    notescontactView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
