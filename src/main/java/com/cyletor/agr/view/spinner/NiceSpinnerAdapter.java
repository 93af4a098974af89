package com.cyletor.agr.view.spinner;

import android.content.Context;

import java.util.List;

/**
 * List-backed spinner adapter that leaves out the currently selected item.
 *
 * @param <T> The type of the items in the underlying List.
 */
public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {
  private final List<T> items;

  NiceSpinnerAdapter(Context context, List<T> items, int textColor, int backgroundColor, SpinnerTextFormatter spinnerTextFormatter) {
    super(context, textColor, backgroundColor, spinnerTextFormatter);
    this.items = items;
  }

  /**
   * One less than the list, because the selected item is hidden from the dropdown.
   */
  @Override
  public int getCount() {
    return items.size() - 1;
  }

  @Override
  public T getItem(int i) {
    // Positions at or past the selection shift by one, so with selectedIndex 2, position 2 returns
    // items[3].
    return i >= selectedIndex ? items.get(i + 1) : items.get(i);
  }

  /**
   * Uses the raw list index, ignoring the hidden selection.
   */
  @Override
  public T getItemInDataset(int position) {
    return items.get(position);
  }
}
