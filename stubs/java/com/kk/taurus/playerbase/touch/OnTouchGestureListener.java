/*
 * Stand-in for PlayerBase's OnTouchGestureListener: a receiver implementing it hears the touch
 * gestures on the video view that no clickable cover view took.
 */
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /** The finger went up or the gesture was cancelled. */
    void onEndGesture();
}
