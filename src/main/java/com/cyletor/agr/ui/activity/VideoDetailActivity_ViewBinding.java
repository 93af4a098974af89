/*
 * Wires VideoDetailActivity to its layout. The constructor finds each required view under the
 * given root, fills the activity's six view fields and attaches a debounced click listener to
 * seven views, each passing the clicked view to onViewClicked so its switch can tell them apart by
 * id. Every clickable view is also kept in a field of this class so unbind can remove its
 * listener; unbind then clears the activity's fields and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private VideoDetailActivity target;

  private View tvVideoDetailStopView;

  private View tvTitleBarRightView;

  private View tvTitleBarLeftView;

  private View ivVideoDetailUpView;

  private View ivVideoDetailDownView;

  private View ivVideoDetailLeftView;

  private View ivVideoDetailRightView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches the decor view of the activity's window, so this works only after the activity's
    // content view contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvVideoDetailName = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_name, "field 'tvVideoDetailName'", TextView.class);
    target.tvVideoDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_number, "field 'tvVideoDetailNumber'", TextView.class);
    // The stop view serves both as a field and as a click source, so it is cast to TextView after
    // the lookup and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_video_detail_stop, "field 'tvVideoDetailStop' and method 'onViewClicked'");
    target.tvVideoDetailStop = Utils.castView(view, R.id.tv_video_detail_stop, "field 'tvVideoDetailStop'", TextView.class);
    tvVideoDetailStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The surface view only gets a field; the activity sets up its holder and callbacks in
    // onInitView.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.sv_video_detail_view, "field 'mRealPlaySv'", SurfaceView.class);
    // tv_title_bar_left has no field in the activity, so the view is only looked up and kept here
    // for its listener; the same holds for the four arrow views below.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onViewClicked'");
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_up, "method 'onViewClicked'");
    ivVideoDetailUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_down, "method 'onViewClicked'");
    ivVideoDetailDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_left, "method 'onViewClicked'");
    ivVideoDetailLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_right, "method 'onViewClicked'");
    ivVideoDetailRightView = view;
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
    VideoDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoDetailName = null;
    target.tvVideoDetailNumber = null;
    target.tvVideoDetailStop = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;
    // Clearing these fields releases the activity's references to its views.
    target.mRealPlaySv = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and nulling the
    // stored view drops this binder's hold on the view.
    tvVideoDetailStopView.setOnClickListener(null);
    tvVideoDetailStopView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    ivVideoDetailUpView.setOnClickListener(null);
    ivVideoDetailUpView = null;
    ivVideoDetailDownView.setOnClickListener(null);
    ivVideoDetailDownView = null;
    ivVideoDetailLeftView.setOnClickListener(null);
    ivVideoDetailLeftView = null;
    ivVideoDetailRightView.setOnClickListener(null);
    ivVideoDetailRightView = null;
  }
}
