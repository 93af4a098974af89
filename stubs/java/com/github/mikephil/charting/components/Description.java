// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a short text drawn at the chart's lower right, or at a
// given position.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {

    private String text = "";
    private MPPointF position;

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Position in pixels of the text's right end; null for the default place. */
    public MPPointF getPosition() {
        return position;
    }

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }
}
