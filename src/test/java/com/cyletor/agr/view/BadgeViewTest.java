/*
 * Checks that a BadgeView bound to a view shows capped text and leaves its parent when removed.
 * Binding it again places the badge in the same container as the target, and that container takes
 * the target's place in the page, so the page still has one child.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeViewTest {

    @Test
    public void badgeSitsOverItsTargetUntilRemoved() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        View target = new View(activity);
        page.addView(target);
        activity.setContentView(page);

        BadgeView badge = BadgeViewUtil.createCircle(activity);
        badge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        badge.setBindView(target);
        // A count of 150 is above the cap of 99, so the overflow text is shown.
        badge.setBadgeText(150, 99, "99+");
        assertEquals("99+", badge.getText().toString());
        badge.removebindView();
        assertNull(badge.getParent());
        // Binding again reuses the same frame.
        badge.setBindView(target);
        assertSame(target.getParent(), badge.getParent());
        // The page still holds a single child, the container that now wraps the target and the
        // badge.
        assertEquals(1, page.getChildCount());
    }
}
