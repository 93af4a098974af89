/*
 * Fills the area between a line data set and a boundary line supplied by its fill formatter,
 * rather than down to a fixed fill level. drawLinearFill splits the visible index range into
 * chunks, and for each chunk generateFilledPath builds a closed polygon in data values, which is
 * then mapped to pixels and painted.
 */
package com.cyletor.agr.util;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class MyLineLegendRenderer extends LineChartRenderer {

    public MyLineLegendRenderer(LineDataProvider chart, ChartAnimator animator,
                              ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, BarLineScatterCandleBubbleRenderer.XBounds bounds) {

        final  Path filled = mGenerateFilledPathBuffer;

        final int startingIndex = bounds.min;
        final int endingIndex = bounds.range + bounds.min;
        // Example: min 10 and range 300 give chunks 10–138, 138–266 and 266–310, so neighbouring
        // chunks share an end index. The fourth pass starts at 394, which exceeds 310 and ends the
        // loop.
        final int indexInterval = 128;

        int currentStartIndex = 0;
        int currentEndIndex = indexInterval;
        int iterations = 0;

        // Create the path in chunks of indexInterval entries
        do {
            currentStartIndex = startingIndex + (iterations * indexInterval);
            currentEndIndex = currentStartIndex + indexInterval;
            currentEndIndex = Math.min(currentEndIndex, endingIndex);

            // This is false only once the start passes the clamped end; that pass draws nothing
            // and ends the loop.
            if (currentStartIndex <= currentEndIndex) {
                generateFilledPath(dataSet, currentStartIndex, currentEndIndex, filled);

                // The path is built in data values, and this maps it to screen pixels using the
                // chart's current zoom and offset.
                trans.pathValueToPixel(filled);

                final Drawable drawable = dataSet.getFillDrawable();
                if (drawable != null) {
                    drawFilledPath(c, filled, drawable);
                } else {
                    drawFilledPath(c, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
                }
            }

            iterations++;
        } while (currentStartIndex <= currentEndIndex);

    }
    private void generateFilledPath(
            final ILineDataSet dataSet,
            final int startIndex,
                                    final int endIndex,
            final Path outputPath) {

        if(dataSet.getFillFormatter() == null) return;
        // The formatter must be a MyFillFormatter whose boundary list is indexed like the data
        // set's entries, since both are read with the same indices.
        List<Entry> lower = ((MyFillFormatter) dataSet.getFillFormatter()).getFillLineBoundary();
        final float phaseY = mAnimator.getPhaseY();
        outputPath.reset();

        final Entry entry = dataSet.getEntryForIndex(startIndex);

        // This first corner uses the boundary's Y at startIndex, scaled by phaseY like the later
        // boundary points.
        outputPath.moveTo(entry.getX(), lower.get(startIndex).getY() * phaseY);
        outputPath.lineTo(entry.getX(), entry.getY() * phaseY);

        // upper line along the data set
        for (int x = startIndex + 1; x <= endIndex; x++) {

            Entry entrys = dataSet.getEntryForIndex(x);

              outputPath.lineTo(entrys.getX(), entrys.getY() * phaseY);
        }
        //绘制底线
        for (int x = endIndex ; x > startIndex ; x--) {
            // The walk back along the boundary stops at startIndex + 1; close() adds the final
            // edge to the first corner at startIndex.
            Entry lowerEntry=lower.get(x);
            outputPath.lineTo(lowerEntry.getX(), lowerEntry.getY() * phaseY);
        }
        // close up
        outputPath.close();
    }

}
