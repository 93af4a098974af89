// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): line, bar and scatter data in one chart; data set
// indexes count the line sets first, then the bar sets, then the scatter sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData lineData;
    private BarData barData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        // Builds a new list on each call, so changes to the result reach no child data; the
        // library returns its own list, rebuilt from the line, bar and scatter data when they
        // change.
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getDataSets());
        if (barData != null) all.addAll(barData.getDataSets());
        if (scatterData != null) all.addAll(scatterData.getDataSets());
        return all;
    }

    @Override
    public void addDataSet(IDataSet<? extends Entry> dataSet) {
        throw new UnsupportedOperationException("add data sets to the line, bar or scatter data");
    }

    @Override
    public void clearValues() {
        if (lineData != null) lineData.clearValues();
        if (barData != null) barData.clearValues();
        if (scatterData != null) scatterData.clearValues();
    }
}
