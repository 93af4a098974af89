package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The market price ticker of the home page: an ADTextView (same texts, speed, interval, colours
 * and OnItemClickListener).
 */
public class PriceTextView extends ADTextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
