// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): what the charts read from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    /** The colour of the given index; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    List<Integer> getColors();

    boolean isVisible();

    boolean isHighlightEnabled();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isDrawIconsEnabled();

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
