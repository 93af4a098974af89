// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): the stand-in does not animate, so both phases stay 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
