/*
 * Connects NetVideoFragment's four view fields to views found by id in the source view. Clicks on
 * the album layout reach startVideo through a debouncing listener. unbind undoes all of this once
 * and throws if it is called again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;

public class NetVideoFragment_ViewBinding implements Unbinder {
  private NetVideoFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View albumLayoutClickView;

  @UiThread
  public NetVideoFragment_ViewBinding(final NetVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    // One lookup serves both the field and the click handler, so albumLayout and the click view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'startVideo'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    albumLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideo();
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetVideoFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.albumImage = null;
    target.albumLayout = null;
    target.videoLayout = null;

    albumLayoutClickView.setOnClickListener(null);
    albumLayoutClickView = null;
  }
}
