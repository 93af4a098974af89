// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): points drawn as circles (or their icons).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    /**
     * Defaults to a circle, where the library draws squares until a shape is set.
     */
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.CIRCLE;
    private float holeRadius;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return holeRadius;
    }

    public void setScatterShapeHoleRadius(float radius) {
        holeRadius = radius;
    }
}
