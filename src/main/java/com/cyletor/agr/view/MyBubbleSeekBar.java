package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xw.repo.BubbleSeekBar;

/**
 * Threshold slider of the warning settings list; configured through getConfigBuilder() and
 * heard through BubbleSeekBar.OnProgressChangedListener like any BubbleSeekBar.
 */
public class MyBubbleSeekBar extends BubbleSeekBar {

    public MyBubbleSeekBar(Context context) {
        super(context);
    }

    public MyBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
