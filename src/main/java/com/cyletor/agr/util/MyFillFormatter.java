/*
 * Chart fill formatter that places the fill line at the fixed value 10 for any data set, logging
 * each call, and keeps an optional boundary data set; the no-argument constructor leaves that
 * boundary null.
 */
package com.cyletor.agr.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.socks.library.KLog;

import java.util.List;

public class MyFillFormatter implements IFillFormatter {

    private ILineDataSet boundaryDataSet;

    public MyFillFormatter() {
        this(null);
    }

    public MyFillFormatter(ILineDataSet boundaryDataSet) {
        this.boundaryDataSet = boundaryDataSet;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        KLog.e("getFillLinePosition " + dataSet.toString());
        return 10f;
    }

    /**
     * Returns the boundary's entries, or null without one; the boundary must be a LineDataSet for
     * the cast to succeed.
     */
    public List<Entry> getFillLineBoundary() {
        return boundaryDataSet != null
                ? ((LineDataSet) boundaryDataSet).getValues()
                : null;
    }
}
