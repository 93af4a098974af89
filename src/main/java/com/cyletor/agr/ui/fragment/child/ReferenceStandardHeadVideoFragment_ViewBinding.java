/*
 * Looks up seven views by resource ID inside a source view and stores each one in a field of the
 * given fragment; unbind later sets those fields back to null. The constructor must run on the UI
 * thread after the layout is inflated. Utils.findRequiredViewAsType fails if an ID is absent or
 * the view is not of the named class. Field names and IDs do not always match: for example,
 * listPlayContainer is looked up under R.id.layoutContainer.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ReferenceStandardHeadVideoFragment_ViewBinding implements Unbinder {
  private ReferenceStandardHeadVideoFragment target;

  @UiThread
  public ReferenceStandardHeadVideoFragment_ViewBinding(
      ReferenceStandardHeadVideoFragment target, View source) {
    this.target = target;

    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    target.listPlayContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'listPlayContainer'", FrameLayout.class);
    target.layBox = Utils.findRequiredViewAsType(source, R.id.layBox, "field 'layBox'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", RelativeLayout.class);
    target.executeDay = Utils.findRequiredViewAsType(source, R.id.execute_day, "field 'executeDay'", TextView.class);
    target.birthName = Utils.findRequiredViewAsType(source, R.id.birth_name, "field 'birthName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceStandardHeadVideoFragment target = this.target;
    // The target field doubles as the bound flag, so clearing it first makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases this fragment's hold on the views it was bound to.
    target.albumImage = null;
    target.albumLayout = null;
    target.listPlayContainer = null;
    target.layBox = null;
    target.card = null;
    target.executeDay = null;
    target.birthName = null;
  }
}
