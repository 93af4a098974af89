/*
 * Maps animation progress through a table of evenly spaced samples, interpolating linearly between
 * the two samples around each input.
 */
package com.cyletor.agr.view.spinner;

import android.view.animation.Interpolator;

public class MyLinearOutSlowInInterpolator implements Interpolator {
  private final float[] mValues;
  private final float mStepSize;

  public MyLinearOutSlowInInterpolator(float[] values) {
    mValues = values;
    mStepSize = (1.0F / (mValues.length - 1));
  }

  public float getInterpolation(float input) {
    if (input >= 1.0F) return 1.0F;
    if (input <= 0.0F) return 0.0F;
    // Linear interpolation between the two table values surrounding the input
    int i = Math.min((int)(input * (mValues.length - 1)), mValues.length - 2);
    // For example, with 5 samples the step is 0.25, and an input of 0.6 gives i = 2 and 0.4 of the
    // way from mValues[2] to mValues[3].
    return mValues[i] + (input - i * mStepSize) / this.mStepSize * (mValues[(i + 1)] - mValues[i]);
  }
}
