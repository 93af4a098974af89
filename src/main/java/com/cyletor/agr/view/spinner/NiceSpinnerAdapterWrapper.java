/*
 * Presents a ListAdapter with the item at the inherited selectedIndex hidden, so the count is one
 * less than the base adapter's.
 */
package com.cyletor.agr.view.spinner;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Spinner adapter wrapping a {@link ListAdapter} that leaves out the currently selected item.
 */
public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {
  private final ListAdapter baseAdapter;

  NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter, int textColor, int backgroundColor, SpinnerTextFormatter spinnerTextFormatter) {
    super(context, textColor, backgroundColor, spinnerTextFormatter);
    this.baseAdapter = baseAdapter;
  }

  @Override
  public int getCount() {
    return baseAdapter.getCount() - 1;
  }

  @Override
  public Object getItem(int i) {
    // Positions at or after the selection shift up by one. For example, with selectedIndex 2,
    // positions 0 and 1 stay the same and position 2 reads base item 3.
    return baseAdapter.getItem(i >= selectedIndex ? i + 1 : i);
  }

  @Override
  public Object getItemInDataset(int position) {
    return baseAdapter.getItem(position);
  }
}
