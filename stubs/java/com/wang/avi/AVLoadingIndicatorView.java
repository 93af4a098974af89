/*
 * Replacement for AVLoadingIndicatorView: the platform's indeterminate spinner with smoothToShow/smoothToHide.
 * The indicatorName/indicatorColor attributes are left to the theme's spinner.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    /** Shows the spinner with a short fade in. */
    public void smoothToShow() {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(200);
        startAnimation(fade);
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        clearAnimation();
        setVisibility(GONE);
    }
}
