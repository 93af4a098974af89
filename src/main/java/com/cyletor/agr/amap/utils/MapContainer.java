/*
 * While a finger is down inside the container, it stops the registered scroll view, and the
 * ViewGroups that contain it, from intercepting touches. The map underneath therefore receives
 * drags instead of the page scrolling.
 */
package com.cyletor.agr.amap.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** 包住地图的容器：手指在地图上时不让外层滚动布局抢走触摸，地图可以拖动 */
public class MapContainer extends FrameLayout {

    private ViewGroup scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until setScrollView is called, this behaves as a plain FrameLayout.
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // 按下时禁止外层拦截，抬起或取消时恢复
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // The container itself never intercepts here, so events still reach its child map.
        return super.onInterceptTouchEvent(ev);
    }
}
