/*
 * Binds and releases the one RecyclerView field of ATAverageValueFragment. The constructor looks
 * up rlv_recycler in the source view and assigns it, and unbind nulls it again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ATAverageValueFragment_ViewBinding implements Unbinder {
  private ATAverageValueFragment target;

  @UiThread
  public ATAverageValueFragment_ViewBinding(ATAverageValueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView.
    target.rlvRecycler = Utils.findRequiredViewAsType(source, R.id.rlv_recycler, "field 'rlvRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATAverageValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind hits the null check above and throws.
    this.target = null;

    target.rlvRecycler = null;
  }
}
