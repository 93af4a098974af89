// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): the list of data sets a chart shows, with shared value styling.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) mDataSets.add(dataSet);
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) count += set.getEntryCount();
        return count;
    }

    /** The stand-in reads its bounds from the data sets each time, so nothing is cached to redo. */
    public void notifyDataChanged() {
    }

    /** Removes every data set. */
    public void clearValues() {
        mDataSets.clear();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : getDataSets()) set.setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : getDataSets()) set.setValueTextSize(size);
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : getDataSets()) set.setValueTypeface(typeface);
    }

    /**
     * With no data sets this gives NaN, while the library reports Float.MAX_VALUE as the minimum x
     * of empty data.
     */
    public float getXMin() {
        float min = Float.NaN;
        for (T set : getDataSets()) {
            float v = set.getXMin();
            if (!Float.isNaN(v) && (Float.isNaN(min) || v < min)) min = v;
        }
        return min;
    }

    public float getXMax() {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            float v = set.getXMax();
            if (!Float.isNaN(v) && (Float.isNaN(max) || v > max)) max = v;
        }
        return max;
    }

    /** The smallest y of the visible sets on that axis, or NaN when none. */
    public float getYMin(YAxis.AxisDependency axis) {
        // When no visible set uses the asked axis this stub gives NaN, while the library returns
        // the other axis's value instead.
        float min = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() != axis || !set.isVisible()) continue;
            float v = set.getYMin();
            if (!Float.isNaN(v) && (Float.isNaN(min) || v < min)) min = v;
        }
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() != axis || !set.isVisible()) continue;
            float v = set.getYMax();
            if (!Float.isNaN(v) && (Float.isNaN(max) || v > max)) max = v;
        }
        return max;
    }
}
