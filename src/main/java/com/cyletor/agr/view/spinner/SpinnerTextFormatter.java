package com.cyletor.agr.view.spinner;

import android.text.Spannable;

/**
 * Turns spinner text into a spannable for display.
 */

public interface SpinnerTextFormatter {
  /**
   * Lets callers style the text the spinner shows.
   */
  Spannable format(String text);
}
