/*
 * Binds and releases the list, refresh layout and full-screen container fields of
 * AgriculturalCollegeVideoFragment. The constructor looks each view up by id in the source view,
 * and unbind nulls all three.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AgriculturalCollegeVideoFragment_ViewBinding implements Unbinder {
  private AgriculturalCollegeVideoFragment target;

  @UiThread
  public AgriculturalCollegeVideoFragment_ViewBinding(AgriculturalCollegeVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class, so the
    // layout must contain all three views.
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SwipeRefreshLayout.class);
    target.listPlayContainer = Utils.findRequiredViewAsType(source, R.id.listPlayContainer, "field 'listPlayContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriculturalCollegeVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above with an
    // IllegalStateException.
    this.target = null;

    target.recyclerVideo = null;
    target.srlVideo = null;
    target.listPlayContainer = null;
  }
}
