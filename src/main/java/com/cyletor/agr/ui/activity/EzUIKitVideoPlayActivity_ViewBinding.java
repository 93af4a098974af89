/*
 * Binds the eleven annotated view fields of EzUIKitVideoPlayActivity to views found by ID in the
 * given root. Clicks on the five clickable views all go to the single onViewClicked method, which
 * tells them apart by ID: both side title views, the 16:9 and 3:4 buttons, and the play button.
 * unbind later clears the fields and detaches every listener, and it may run only once.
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

import com.ezvizuikit.open.EZUIPlayer;
import com.cyletor.agr.R;

public class EzUIKitVideoPlayActivity_ViewBinding implements Unbinder {
  private EzUIKitVideoPlayActivity target;

  /**
   * Each clickable view is kept here as well as in the target's field, because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View btn169View;

  private View btn34View;

  private View btnPlayView;

  @UiThread
  public EzUIKitVideoPlayActivity_ViewBinding(EzUIKitVideoPlayActivity target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzUIKitVideoPlayActivity_ViewBinding(final EzUIKitVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the ID is missing or the view has the wrong class, so layout
    // mismatches fail during binding.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debouncing ignores repeat clicks until the main thread re-enables them, so a quick double
    // tap on any of these views is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title view gets the same handler even though onViewClicked does nothing for its
    // ID.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The player is bound like any other view, so the view at player_ui in the layout must be an
    // EZUIPlayer or binding throws.
    target.mEZUIPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'mEZUIPlayer'", EZUIPlayer.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_16_9, "field 'btn169' and method 'onViewClicked'");
    target.btn169 = Utils.castView(view, R.id.btn_16_9, "field 'btn169'", Button.class);
    btn169View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_4, "field 'btn34' and method 'onViewClicked'");
    target.btn34 = Utils.castView(view, R.id.btn_3_4, "field 'btn34'", Button.class);
    btn34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratioLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EzUIKitVideoPlayActivity target = this.target;
    // Clearing target before anything else makes any second call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.mEZUIPlayer = null;
    target.playerLayout = null;
    target.btn169 = null;
    target.btn34 = null;
    target.ratioLayout = null;
    target.btnPlay = null;
    target.activityPlay = null;

    // Detaching the listeners drops their references to the target activity held through the click
    // callbacks.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    btn169View.setOnClickListener(null);
    btn169View = null;
    btn34View.setOnClickListener(null);
    btn34View = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
  }
}
