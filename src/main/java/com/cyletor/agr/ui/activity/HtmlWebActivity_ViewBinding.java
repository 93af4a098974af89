/*
 * Connects HtmlWebActivity's annotated fields to views found by id under a root view, and attaches
 * click listeners that call closeBack, startVideo and downFile. The three clickable views are also
 * kept in private fields so unbind can remove their listeners. unbind empties every bound field
 * and may run only once per instance.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;

public class HtmlWebActivity_ViewBinding implements Unbinder {
  private HtmlWebActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewTitleBarLeft;

  private View viewAlbumLayout;

  private View viewAnnex;

  @UiThread
  public HtmlWebActivity_ViewBinding(HtmlWebActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlWebActivity_ViewBinding(final HtmlWebActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, so a layout
    // change breaks binding immediately instead of leaving a null field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // closeBack runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'startVideo'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    viewAlbumLayout = view;
    // A tap on the cover starts the video through startVideo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideo();
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.annexName = Utils.findRequiredViewAsType(source, R.id.annexName, "field 'annexName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.annex, "field 'annex' and method 'downFile'");
    target.annex = Utils.castView(view, R.id.annex, "field 'annex'", LinearLayout.class);
    viewAnnex = view;
    // Each tap on the attachment row goes to downFile, which reads the URL from the row's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downFile();
      }
    });
    target.textWeb = Utils.findRequiredViewAsType(source, R.id.textWeb, "field 'textWeb'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlWebActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are emptied, so the check above catches any later call.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.txt = null;
    target.mVideoView = null;
    target.albumImage = null;
    target.albumLayout = null;
    target.videoLayout = null;
    target.annexName = null;
    target.annex = null;
    target.textWeb = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewAlbumLayout.setOnClickListener(null);
    viewAlbumLayout = null;
    viewAnnex.setOnClickListener(null);
    viewAnnex = null;
  }
}
