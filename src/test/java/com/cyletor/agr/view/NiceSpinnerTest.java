/*
 * Checks NiceSpinner's selection and dropdown. After attachDataSource the first item is selected
 * and shown as the text. setSelectedIndex changes both. Opening the dropdown lists the items other
 * than the selected one. Picking a row reports the item's position in the data source, updates the
 * selected index and updates the text.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.cyletor.agr.view.spinner.NiceSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiceSpinnerTest {

    @Test
    public void picksByDataSetPosition() throws Exception {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        NiceSpinner spinner = new NiceSpinner(activity, null);
        activity.setContentView(spinner);
        // A one-element array lets the anonymous listener record the position.
        final int[] clicked = {-1};
        spinner.attachDataSource(Arrays.asList("列表模式", "地图模式", "卫星模式"));
        spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });
        // Attaching data selects index 0 and shows its label.
        assertEquals(0, spinner.getSelectedIndex());
        assertEquals("列表模式", spinner.getText().toString());

        spinner.setSelectedIndex(2);
        assertEquals("卫星模式", spinner.getText().toString());

        // The dropdown leaves out the selected item: its rows are 列表模式, 地图模式.
        spinner.performClick();
        // The popup is a private field, so it is read by reflection after performClick has opened
        // it.
        Field field = NiceSpinner.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) field.get(spinner);
        assertEquals(2, popup.getListView().getAdapter().getCount());
        // With 卫星模式 hidden, row 1 is 地图模式. It is also index 1 in the source list because the
        // hidden item comes after it, so both the listener and getSelectedIndex see 1.
        popup.getListView().performItemClick(null, 1, 1);
        assertEquals(1, clicked[0]);
        assertEquals(1, spinner.getSelectedIndex());
        assertEquals("地图模式", spinner.getText().toString());
    }
}
