package com.cyletor.agr.view;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyRadioGroupTest {

    @Test
    public void nestedButtonsBehaveAsOneGroup() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        MyRadioGroup group = new MyRadioGroup(activity, null);
        LinearLayout row1 = new LinearLayout(activity);
        LinearLayout row2 = new LinearLayout(activity);
        RadioButton alipay = new RadioButton(activity);
        alipay.setId(101);
        RadioButton weixin = new RadioButton(activity);
        weixin.setId(102);
        row1.addView(alipay);
        row2.addView(weixin);
        group.addView(row1);
        group.addView(row2);
        final List<Integer> checked = new ArrayList<>();
        group.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup g, int checkedId) {
                checked.add(checkedId);
            }
        });

        group.check(101);
        assertTrue(alipay.isChecked());
        assertEquals(Integer.valueOf(101), checked.get(0));

        weixin.performClick();
        assertTrue(weixin.isChecked());
        assertFalse(alipay.isChecked());
        assertEquals(Integer.valueOf(102), checked.get(1));
        assertEquals(102, group.getCheckedRadioButtonId());
    }
}
