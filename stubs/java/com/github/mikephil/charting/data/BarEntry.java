// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): one bar, drawn from 0 to y at x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The app passes double readings; y is kept as float. */
    public BarEntry(float x, double y) {
        super(x, (float) y);
    }
}
