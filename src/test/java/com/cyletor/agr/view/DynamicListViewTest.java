/*
 * Checks that DynamicListView builds one child view per tag and reports the tapped tag's index to
 * its OnTagClickListener.
 */
package com.cyletor.agr.view;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicListViewTest {

    @Test
    public void tagClickReportsItsPosition() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        DynamicListView view = new DynamicListView(activity, null);
        // A one-element array lets the anonymous listener write the result back.
        final int[] clicked = {-1};
        view.setSelectIndex(-1);
        view.setTags(Arrays.asList("霜霉病", "白粉病"));
        view.setOnTagClickListener(new DynamicListView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos) {
                clicked[0] = pos;
            }
        });
        // The children follow the tag order, so child 1 is 白粉病 and the listener gets 1.
        view.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
