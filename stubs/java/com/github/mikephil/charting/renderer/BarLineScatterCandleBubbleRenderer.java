// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): base of renderers for charts with x/y axes; XBounds is
// the range of entry indexes drawn.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Entry indexes min to max, both drawn; range = max - min. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(int min, int max) {
            this.min = min;
            this.max = max;
            this.range = max - min;
        }
    }
}
