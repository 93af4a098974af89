// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): what the chart draws at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY) in pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
