/*
 * A RelativeLayout that takes every touch event away from its children by intercepting it, so
 * touches reach only this layout's own onTouchEvent and listeners.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DispatchRelativeLayout extends RelativeLayout {
    public DispatchRelativeLayout(Context context) {
        super(context);
    }

    public DispatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DispatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because interception starts at ACTION_DOWN, no child ever receives any part of a
        // gesture.
        return true;
    }
}
