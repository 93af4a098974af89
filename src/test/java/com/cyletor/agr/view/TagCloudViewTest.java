package com.cyletor.agr.view;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagCloudViewTest {

    @Test
    public void tagClickReportsItsPosition() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        TagCloudView view = new TagCloudView(activity, null);
        final List<Integer> clicked = new ArrayList<>();
        view.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                clicked.add(position);
            }
        });
        view.setSelectIndex(0);
        view.setTags(new ArrayList<>(Arrays.asList("全部", "蔬菜", "水果")));
        assertEquals(3, view.getChildCount());
        assertEquals("水果", ((TextView) view.getChildAt(2)).getText().toString());
        view.getChildAt(2).performClick();
        assertEquals(Integer.valueOf(2), clicked.get(0));

        assertFalse(view.getmSingleLine());
        view.singleLine(true);
        assertTrue(view.getmSingleLine());
    }

    @Test
    public void dynamicListViewIsATagList() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        DynamicListView view = new DynamicListView(activity, null);
        final int[] clicked = {-1};
        view.setSelectIndex(-1);
        view.setTags(Arrays.asList("霜霉病", "白粉病"));
        view.setOnTagClickListener(new DynamicListView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos) {
                clicked[0] = pos;
            }
        });
        view.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
