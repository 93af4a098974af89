/*
 * Fills a MarkerView layout each time the chart highlights an entry. The constructor fixes the
 * rows: the caller supplies the colour swatches for the first two rows, and a third row with a
 * fixed colour is shown only when exactly three names are passed. refreshContent reads the line
 * data from the chart given at construction. getOffset then places the marker centred above the
 * touched point.
 */
package com.cyletor.agr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyletor.agr.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Chart marker that shows the highlighted x label and the first two (or three) line datasets'
 * values at that x.
 */
public class DiseaseModelMarkView extends MarkerView {


    private TextView tvDate;
    private TextView tvValue1;
    private TextView tvValue2;
    private TextView tvValue3;
    private CombinedChart lineChart;
    private XAxis xAxis;
    private String[] name;
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * name needs at least two entries, because refreshContent reads name[0] and name[1]. Any count
     * other than three hides the third row.
     */
    public DiseaseModelMarkView(Context context, CombinedChart lineChart, int color1, int color2, String...name) {
        super(context, R.layout.layout_my_markview);
        this.lineChart = lineChart;
        this.name = name;
        xAxis = lineChart.getXAxis();
        tvDate = findViewById(R.id.tv_date);
        tvValue1 = findViewById(R.id.tv_value1);
        tvValue2 = findViewById(R.id.tv_value2);
        tvValue3 = findViewById(R.id.tv_value3);
        findViewById(R.id.tv_value1_color).setBackgroundColor(color1);
        findViewById(R.id.tv_value2_color).setBackgroundColor(color2);
        if (name.length == 3) {
            findViewById(R.id.tv_value3_color).setBackgroundColor(getResources().getColor(R.color.base_773BF0));
            findViewById(R.id.ll_value3).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_value3).setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The chart's own x-axis formatter is used, so the date matches the axis labels. Null is
        // passed as the axis argument.
        tvDate.setText(xAxis.getValueFormatter().getFormattedValue(e.getX(), null));
        List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
        // The index is found by exact x match in dataset 0 and then reused for dataset 1 (and 2
        // when a third name is given), so they need aligned entries. If nothing matches, the
        // previous text stays.
        for (int i = 0; i < dataSets.get(0).getEntryCount(); i++) {
            if (dataSets.get(0).getEntryForIndex(i).getX() == e.getX()) {
                // Each row shows its name, a space and the raw float y value, for example "name
                // 3.5".
                tvValue1.setText(name[0] + " " + dataSets.get(0).getEntryForIndex(i).getY());
                tvValue2.setText(name[1] + " " + dataSets.get(1).getEntryForIndex(i).getY());
                if (name.length == 3) {
                    tvValue3.setText(name[2] + " " + dataSets.get(2).getEntryForIndex(i).getY());
                }
                break;
            }
        }
        // The superclass call comes last so that the marker is measured and laid out again after
        // its texts change.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the highlighted point. A 120x80 marker, for example, is offset by (-60, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
