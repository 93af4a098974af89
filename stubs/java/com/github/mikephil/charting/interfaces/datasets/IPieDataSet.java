// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): the slices of a pie chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    PieDataSet.ValuePosition getYValuePosition();

    int getValueLineColor();
}
