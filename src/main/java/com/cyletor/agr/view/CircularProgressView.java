package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ring progress with one value text in the middle (e.g. the vent position "120cm"); the ring
 * and its setters are DeviceCircleProgressView's.
 */
public class CircularProgressView extends DeviceCircleProgressView {

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text as the ring's bold middle line, with no other lines. */
    public void setText(String text) {
        setText(text, "", "");
    }
}
