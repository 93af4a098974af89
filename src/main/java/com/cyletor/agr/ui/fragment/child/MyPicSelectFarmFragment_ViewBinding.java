/*
 * ButterKnife binding that looks up the fragment's three views by id in the inflated layout,
 * assigns them to its fields, and sets them back to null on unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyPicSelectFarmFragment_ViewBinding implements Unbinder {
  private MyPicSelectFarmFragment target;

  @UiThread
  public MyPicSelectFarmFragment_ViewBinding(MyPicSelectFarmFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error message
    // names the field.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.selectPicItem = Utils.findRequiredViewAsType(source, R.id.select_pic_item, "field 'selectPicItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPicSelectFarmFragment target = this.target;
    // Unbinding is allowed only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPhoto = null;
    target.mNestedScrollView = null;
    target.selectPicItem = null;
  }
}
