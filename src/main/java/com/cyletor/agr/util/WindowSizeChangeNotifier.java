/*
 * Watches the activity's content view through a layout-change listener and reports changes in its
 * width or height to the given listener.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.view.View;

/** 页面内容区尺寸变化（如转屏、分屏）时通知监听者 */
public class WindowSizeChangeNotifier {

    public interface OnWindowSizeChangedListener {
        void onWindowSizeChanged(int w, int h, int oldW, int oldH);

        void onVideoSizeChange(int width, int height);
    }

    public WindowSizeChangeNotifier(Activity activity, final OnWindowSizeChangedListener listener) {
        // The listener is added to the content view and is never removed here, so it lives as long
        // as that view.
        View content = activity.findViewById(android.R.id.content);
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int w = right - left;
                int h = bottom - top;
                int oldW = oldRight - oldLeft;
                int oldH = oldBottom - oldTop;
                // Layout passes that move the view without resizing it are not reported.
                if (w != oldW || h != oldH) {
                    listener.onWindowSizeChanged(w, h, oldW, oldH);
                }
            }
        });
    }
}
