package com.cyletor.agr.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Chart marker for one curve: the highlighted point's x label (through the formatter the x axis
 * had when the marker was made) and its value, followed by the unit when one is given.
 */
public class LineChartMarkView extends MarkerView {
    private final ValueFormatter xAxisValueFormatter;
    private final String unit;
    private final TextView tvDate;
    private final TextView tvValue;
    private final DecimalFormat df = new DecimalFormat("0.##");

    public LineChartMarkView(Context context, ValueFormatter xAxisValueFormatter) {
        this(context, xAxisValueFormatter, "");
    }

    public LineChartMarkView(Context context, ValueFormatter xAxisValueFormatter, String unit) {
        super(context, R.layout.layout_my_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.unit = unit == null ? "" : unit;
        tvDate = findViewById(R.id.tv_date);
        tvValue = findViewById(R.id.tv_value1);
        // Only the date row and the first value row are used.
        findViewById(R.id.tv_value1_color).setVisibility(View.GONE);
        findViewById(R.id.tv_value2).setVisibility(View.GONE);
        findViewById(R.id.tv_value2_color).setVisibility(View.GONE);
        findViewById(R.id.ll_value3).setVisibility(View.GONE);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvDate.setText(xAxisValueFormatter == null ? df.format(e.getX()) : xAxisValueFormatter.getFormattedValue(e.getX(), null));
        tvValue.setText(df.format(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
