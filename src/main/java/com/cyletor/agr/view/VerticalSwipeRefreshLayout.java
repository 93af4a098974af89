/*
 * Extends SwipeRefreshLayout so that a mostly horizontal drag is taken from the pull-to-refresh
 * gesture and reported as a sideways swipe. onInterceptTouchEvent records the touch-down point. On
 * each move it compares the total offsets from that point with a fixed 50-pixel threshold.
 * Vertical movement past the threshold leaves the event to the parent class. Horizontal movement
 * past it notifies the ScrollListener and intercepts the event.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * 系统认定的最小滑动距离
     */
    private int scaleTouchSlop;
    /**
     * 上一次触摸时的X坐标
     */
    private float mPrevX;

    /**
     * 上一次触摸时的Y坐标
     */
    private float mPrevY;

    /**
     * 是否左右滑动
     */
    private boolean isScroll;

    /**
     * 是否向左滑动
     */
    private boolean isLeft;

    private ScrollListener scrollListener;

    public static interface ScrollListener {
        /**
         * 滑动监听
         */
        public void ScrollListener(boolean isLeft);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down event sets the reference point, so later distances are totals
                // since touch-down and not per-move deltas.
                mPrevY = event.getY();
                mPrevX = event.getX();
                isScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                float disX = Math.abs(curX - mPrevX);
                float disY = Math.abs(curY - mPrevY);
                // The vertical check comes first, so a diagonal drag with both offsets over 50
                // counts as vertical. For example, down at (100,200) and a move to (170,220) give
                // disX 70 and disY 20. That drag is horizontal, with isLeft true because x grew.
                if (disY > 50) {
                    isScroll = false;
                } else if (disX > 50) {
                    isScroll = true;
                    if (curX - mPrevX > 0) {
                        isLeft = true;
                    } else {
                        isLeft = false;
                    }
                    // Both branches return true, so a horizontal drag is taken from the child
                    // views and skips the refresh handling whether or not a listener is set.
                    if (isScroll && scrollListener != null) {
                        scrollListener.ScrollListener(isLeft);
                        return true;
                    }
                    return true;
                } else {
                    isScroll = false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
