// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): maps values (x, y) to pixels in the content rectangle
// for one y axis.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private final Matrix valueToPixel = new Matrix();
    private final Matrix pixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** The visible x range starts at xMin and spans xRange; the same for y. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        RectF r = viewPortHandler.getContentRect();
        float sx = xRange == 0 ? 1 : r.width() / xRange;
        float sy = yRange == 0 ? 1 : r.height() / yRange;
        valueToPixel.reset();
        valueToPixel.setTranslate(-xMin, -yMin);
        valueToPixel.postScale(sx, -sy);
        valueToPixel.postTranslate(r.left, r.bottom);
        valueToPixel.invert(pixelToValue);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    /** Maps pairs (x, y, x, y, ...) in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixel.mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        valueToPixel.mapRect(r);
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        valueToPixel.mapPoints(pts);
        return new MPPointF(pts[0], pts[1]);
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelToValue.mapPoints(pts);
        return new MPPointF(pts[0], pts[1]);
    }
}
