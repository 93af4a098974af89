// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a set of single points drawn as shapes.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {

    float getScatterShapeHoleRadius();
}
