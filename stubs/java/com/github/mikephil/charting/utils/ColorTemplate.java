// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a few ready colour sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Five soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(255, 240, 150), Color.rgb(255, 205, 150),
            Color.rgb(150, 215, 235), Color.rgb(255, 170, 170)
    };

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
