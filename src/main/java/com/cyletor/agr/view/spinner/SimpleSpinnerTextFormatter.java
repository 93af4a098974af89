package com.cyletor.agr.view.spinner;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Formats text as a plain, unstyled spannable.
 */

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {
  /**
   * Applies no styling; the text is only wrapped.
   */
  @Override public Spannable format(String text) {
    return new SpannableString(text);
  }
}
