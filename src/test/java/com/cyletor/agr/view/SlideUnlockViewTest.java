/*
 * Drives a SlideUnlockView with made-up touch events under Robolectric. It checks that a drag
 * released half way fires no unlock callback, and that reset() then reports a locked state to the
 * listener. The view gets a parent and a fixed 400 by 50 pixel size, so the x values of the events
 * fall on it.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideUnlockViewTest {

    /**
     * Every event has y 25, the vertical middle of the 50-pixel-high view, with down time and
     * event time both set to now and no meta state.
     */
    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 25, 0);
    }

    @Test
    public void lettingGoHalfWayStaysLockedAndResetLocks() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        SlideUnlockView view = new SlideUnlockView(activity, null);
        // Gives the view a parent, and the exact measure and layout below fix its bounds at 400 by
        // 50, so the touch coordinates map onto it.
        new FrameLayout(activity).addView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 50);
        final List<Boolean> states = new ArrayList<>();
        view.setUnlockListener(new SlideUnlockView.UnlockListener() {
            @Override
            public void onUnlock(boolean unlock) {
                states.add(unlock);
            }
        });

        // Letting go half way springs back without unlocking.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20));
        // 200 is half of the 400-pixel width, so the thumb is dragged half way along before it is
        // released.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200));
        // Releasing at half way must not call the listener at all, whether to unlock or not.
        assertTrue(states.isEmpty());

        view.reset();
        // reset() is the first call to reach the listener, so entry 0 holds its false.
        assertEquals(Boolean.FALSE, states.get(0));
    }
}
