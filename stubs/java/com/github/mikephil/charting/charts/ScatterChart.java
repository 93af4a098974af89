// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a scatter chart view and its point shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    public enum ScatterShape {
        CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        drawScatter(canvas, mData);
    }
}
