/*
 * Finds the close view, the search-text view and the list in the inflated layout, and stores them
 * in the dialog fragment's fields. It also makes the close view call the fragment's close method.
 * The click goes through DebouncingOnClickListener, which ignores rapid repeat clicks. unbind
 * clears the fields and the click listener; a second call throws because target is already null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ScanEncyclopediaDialogFragment_ViewBinding implements Unbinder {
  private ScanEncyclopediaDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View closeTvView;

  @UiThread
  public ScanEncyclopediaDialogFragment_ViewBinding(final ScanEncyclopediaDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'close'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", TextView.class);
    target.encyclopediaList = Utils.findRequiredViewAsType(source, R.id.encyclopedia_list, "field 'encyclopediaList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanEncyclopediaDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTv = null;
    target.searchName = null;
    target.encyclopediaList = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
