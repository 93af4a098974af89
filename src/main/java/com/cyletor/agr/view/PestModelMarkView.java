/*
 * Chart marker that, for a highlighted point of a combined chart, shows a plot and crop title, the
 * x value run through the x-axis formatter, and the y values of the first two line data sets at
 * that x, each with a caller-given label beside a colour swatch.
 */
package com.cyletor.agr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyletor.agr.R;

import java.util.List;

public class PestModelMarkView extends MarkerView {

    private TextView tvName;
    private TextView tvDate;
    private TextView tvValue1;
    private TextView tvValue2;
    private String plotName;
    private String cropName;

    private XAxis xAxis;
    private CombinedChart lineChart;
    private String[] name;

    /**
     * name needs at least two labels: name[0] goes with the first line data set, name[1] with the
     * second.
     */
    public PestModelMarkView(Context context, CombinedChart chart, String plotName, String cropName, int color1, int color2, String... name) {
        super(context, R.layout.layout_pest_model_markview);

        lineChart = chart;
        this.plotName = plotName;
        this.cropName = cropName;
        this.name = name;
        xAxis = chart.getXAxis();
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvValue1 = (TextView) findViewById(R.id.tv_value1);
        tvValue2 = (TextView) findViewById(R.id.tv_value2);
        findViewById(R.id.tv_value1_color).setBackgroundColor(color1);
        findViewById(R.id.tv_value2_color).setBackgroundColor(color2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvName.setText(plotName + " " + "(" + cropName + ")");
        tvDate.setText(xAxis.getValueFormatter().getFormattedValue(e.getX(), null));
        List<? extends ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
        // The x is matched in the first data set and the same index is read from the second, so
        // both sets must hold their entries in the same order; with no match the value texts keep
        // their old contents.
        for (int i = 0; i < dataSets.get(0).getEntryCount(); i++) {
            if (dataSets.get(0).getEntryForIndex(i).getX() == e.getX()) {
                tvValue1.setText(name[0] + " " + dataSets.get(0).getEntryForIndex(i).getY());
                tvValue2.setText(name[1] + " " + dataSets.get(1).getEntryForIndex(i).getY());
                break;
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A 200x80 marker gets offset (-100, -80), so it is centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
