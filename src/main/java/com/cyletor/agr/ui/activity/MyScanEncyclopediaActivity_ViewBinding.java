/*
 * Connects MyScanEncyclopediaActivity's view fields and click methods to its layout, and undoes
 * the connection later. The constructor finds each required view under `source` and assigns it to
 * `target`. Five clickable views also get a debouncing listener that forwards to the activity's
 * method, and each of them is kept in its own field here. `unbind` nulls every target field,
 * removes those five listeners, and succeeds only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myyy.cameralibrary.JCameraView;
import com.cyletor.agr.R;

public class MyScanEncyclopediaActivity_ViewBinding implements Unbinder {
  private MyScanEncyclopediaActivity target;

  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;
  private View rePhotoClickCloseView;
  private View rePhotoView;
  private View searchEncyclopediasView;

  @UiThread
  public MyScanEncyclopediaActivity_ViewBinding(MyScanEncyclopediaActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScanEncyclopediaActivity_ViewBinding(final MyScanEncyclopediaActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Tapping the right title opens the crop chooser, which `selectCrop` ignores while a
    // recognition is running.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'selectCrop'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCrop();
      }
    });
    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
    target.selectPic = Utils.findRequiredViewAsType(source, R.id.selectPic, "field 'selectPic'", ImageView.class);
    target.zxingviewBg = Utils.findRequiredViewAsType(source, R.id.zxingview_bg, "field 'zxingviewBg'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loadingTV, "field 'loadingTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'rePhotoClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    // `close` and `rePhoto` both call `rePhotoClick`, but each view is kept in its own field so
    // each listener can be removed on its own.
    rePhotoClickCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePhotoClick();
      }
    });
    target.resultTV = Utils.findRequiredViewAsType(source, R.id.resultTV, "field 'resultTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePhoto, "field 'rePhoto' and method 'rePhotoClick'");
    target.rePhoto = Utils.castView(view, R.id.rePhoto, "field 'rePhoto'", TextView.class);
    rePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePhotoClick();
      }
    });
    target.aiLayout = Utils.findRequiredViewAsType(source, R.id.ai_layout, "field 'aiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchEncyclopedias, "field 'searchEncyclopedias' and method 'serachEncy'");
    target.searchEncyclopedias = Utils.castView(view, R.id.searchEncyclopedias, "field 'searchEncyclopedias'", TextView.class);
    searchEncyclopediasView = view;
    // The encyclopedia button forwards to `serachEncy`, which opens a dialog with the currently
    // shown result text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serachEncy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanEncyclopediaActivity target = this.target;
    // `target` is cleared first, so a second call throws instead of acting on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.jCameraView = null;
    target.selectPic = null;
    target.zxingviewBg = null;
    target.layoutTitle = null;
    target.loadingTV = null;
    target.close = null;
    target.resultTV = null;
    target.rePhoto = null;
    target.aiLayout = null;
    target.searchEncyclopedias = null;

    // Removing the listeners drops the anonymous listeners, which hold references to the activity,
    // from the views.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    rePhotoClickCloseView.setOnClickListener(null);
    rePhotoClickCloseView = null;
    rePhotoView.setOnClickListener(null);
    rePhotoView = null;
    searchEncyclopediasView.setOnClickListener(null);
    searchEncyclopediasView = null;
  }
}
