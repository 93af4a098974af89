// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): fills to 0, or to the chart's y range edge when 0 is
// outside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class DefaultFillFormatter implements IFillFormatter {

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        float min = dataProvider.getYChartMin();
        float max = dataProvider.getYChartMax();
        if (min > 0) return min;
        if (max < 0) return max;
        return 0f;
    }
}
