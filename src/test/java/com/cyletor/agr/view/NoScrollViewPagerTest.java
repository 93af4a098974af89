/*
 * Checks that NoScrollViewPager refuses touch events when scrolling is turned off and passes them
 * on to ViewPager by default. The helper builds a three-page pager inside a live activity and
 * measures and lays it out at 1000 by 500, so the pager has a real width when touches arrive. Each
 * test sends an ACTION_DOWN near the right edge at x 900.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoScrollViewPagerTest {

    private NoScrollViewPager pagerWithThreePages() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Three pages give room to move in either direction from the first page.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("page " + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // The pager is measured and laid out at a fixed 1000 by 500. Without this its width stays
        // zero before the touch events arrive.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 500);
        return pager;
    }

    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The y of 250 is the vertical middle of the 500-pixel height, and meta state 0 means no
        // modifier keys.
        return MotionEvent.obtain(now, now, action, x, 250, 0);
    }

    @Test
    public void swipesAreIgnoredWhenScrollIsOff() {
        NoScrollViewPager pager = pagerWithThreePages();
        pager.setScroll(false);
        // With scrolling off, neither intercept nor touch handling takes the event, so a swipe
        // cannot start here.
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 900)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 900)));
    }

    @Test
    public void touchesReachTheViewPagerByDefault() {
        NoScrollViewPager pager = pagerWithThreePages();
        // Scrolling is on by default, so ViewPager's own handling takes the down event and returns
        // true.
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 900)));
    }
}
