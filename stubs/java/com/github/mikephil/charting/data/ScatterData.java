// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): the scatter sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScatterData extends ChartData<IScatterDataSet> {

    public ScatterData() {
        super();
    }

    public ScatterData(IScatterDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ScatterData(List<IScatterDataSet> dataSets) {
        super(dataSets);
    }
}
