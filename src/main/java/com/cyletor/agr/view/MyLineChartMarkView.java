/*
 * Fills a marker with the x label and one "name value" row per curve, read from the chart's line
 * data each time a point is highlighted. Rows pair by index: row n uses the n-th name and the n-th
 * data set. The first two colour swatches come from the constructor and the third from the third
 * data set at refresh time. The protected constructor takes any LineDataProvider plus its x axis,
 * which is how MyCombinedChartMarkView uses it with a CombinedChart.
 */
package com.cyletor.agr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Chart marker for two or three curves sharing x positions: the x label, then one row per name
 * with that curve's value at the highlighted x ("最高值 30.5"). The third row shows only when three
 * names are given, in the third curve's colour.
 */
public class MyLineChartMarkView extends MarkerView {
    /**
     * Kept so that each highlight reads the current line data, and curves replaced after the
     * marker was made still show.
     */
    private final LineDataProvider chart;
    private final XAxis xAxis;
    private final String[] name;
    private final TextView tvDate;
    private final TextView[] tvValues;

    public MyLineChartMarkView(Context context, MyLineChart chart, int color1, int color2, String... name) {
        this(context, chart, chart.getXAxis(), color1, color2, name);
    }

    protected MyLineChartMarkView(Context context, LineDataProvider chart, XAxis xAxis, int color1, int color2, String... name) {
        super(context, R.layout.layout_my_markview);
        this.chart = chart;
        this.xAxis = xAxis;
        this.name = name;
        tvDate = findViewById(R.id.tv_date);
        // Row views indexed 0 to 2. Index 2 is filled only when a third name and a third data set
        // exist.
        tvValues = new TextView[]{findViewById(R.id.tv_value1), findViewById(R.id.tv_value2), findViewById(R.id.tv_value3)};
        findViewById(R.id.tv_value1_color).setBackgroundColor(color1);
        findViewById(R.id.tv_value2_color).setBackgroundColor(color2);
        // Exactly three names show the third row; any other count hides it.
        findViewById(R.id.ll_value3).setVisibility(name.length == 3 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter is fetched from the axis on every refresh, so a later change of the axis
        // formatter shows here too.
        tvDate.setText(xAxis.getValueFormatter().getFormattedValue(e.getX(), null));
        LineData data = chart.getLineData();
        if (data != null) {
            List<ILineDataSet> dataSets = data.getDataSets();
            // Stops at the smallest of the name count, three and the set count. For example, three
            // names over two data sets fill only two rows.
            for (int row = 0; row < Math.min(name.length, 3) && row < dataSets.size(); row++) {
                ILineDataSet set = dataSets.get(row);
                if (row == 2) {
                    findViewById(R.id.tv_value3_color).setBackgroundColor(set.getColor());
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    // Scans the set in order and takes the first entry whose x equals the
                    // highlighted x exactly. The y is printed as a plain float, e.g. 30.5f gives
                    // "30.5".
                    if (set.getEntryForIndex(i).getX() == e.getX()) {
                        tvValues[row].setText(name[row] + " " + set.getEntryForIndex(i).getY());
                        break;
                    }
                }
            }
        }
        // The base call measures and lays out the marker again, so it must come after the texts
        // change.
        super.refreshContent(e, highlight);
    }

    /**
     * A width of 200 and height of 80 give (-100, -80), putting the marker's bottom centre on the
     * point.
     */
    @Override
    public MPPointF getOffset() {
        // Centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
