// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): dp to pixel conversion for the drawing code.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
