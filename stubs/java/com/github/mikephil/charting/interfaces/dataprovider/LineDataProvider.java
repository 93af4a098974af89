// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a chart that holds line data (LineChart, CombinedChart).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {

    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getYChartMin();

    float getYChartMax();
}
