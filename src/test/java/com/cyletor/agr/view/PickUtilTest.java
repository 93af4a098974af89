package com.cyletor.agr.view;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickUtilTest {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private ThemedActivity activity;
    private Date picked;
    private int pickedOption = -1;

    private final OnTimeSelectListener timeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            picked = date;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    }

    private List<NumberPicker> pickers() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ThemedActivity.find(dialog.getWindow().getDecorView(), NumberPicker.class);
    }

    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleConditionHandsThePickedIndex() {
        PickUtil.selectSingleCondition(activity, new String[]{"地块一", "地块二", "地块三"}, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickedOption = options1;
            }
        });
        List<NumberPicker> pickers = pickers();
        assertEquals(1, pickers.size());
        assertEquals("地块三", pickers.get(0).getDisplayedValues()[2]);
        pickers.get(0).setValue(2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, pickedOption);
    }

    @Test
    public void cancelCallsNothing() {
        PickUtil.selectSingleCondition(activity, "选择该区域所属地块", new String[]{"a", "b"}, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickedOption = options1;
            }
        });
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(-1, pickedOption);
    }

    @Test
    public void dateOnlyPickerGivesMidnightOfThePickedDay() {
        PickUtil.selectTime(activity, false, timeListener);
        List<NumberPicker> pickers = pickers();
        assertEquals(3, pickers.size());
        pickers.get(0).setValue(2024);
        pickers.get(1).setValue(2);
        pickers.get(2).setValue(29);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024-02-29 00:00:00", format.format(picked));
    }

    @Test
    public void dateTimePickerAddsHourAndMinute() {
        PickUtil.selectTime(activity, true, timeListener);
        List<NumberPicker> pickers = pickers();
        assertEquals(5, pickers.size());
        pickers.get(0).setValue(2023);
        pickers.get(1).setValue(11);
        pickers.get(2).setValue(5);
        pickers.get(3).setValue(8);
        pickers.get(4).setValue(30);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2023-11-05 08:30:00", format.format(picked));
    }

    @Test
    public void pickerOpensOnTheGivenDate() {
        PickUtil.selectTime(activity, false, "2022-06-18", timeListener);
        List<NumberPicker> pickers = pickers();
        assertEquals(2022, pickers.get(0).getValue());
        assertEquals(6, pickers.get(1).getValue());
        assertEquals(18, pickers.get(2).getValue());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2022-06-18 00:00:00", format.format(picked));
    }

    @Test
    public void hourMinutePickerKeepsToday() {
        PickUtil.selectHourMinute(activity, timeListener);
        List<NumberPicker> pickers = pickers();
        assertEquals(2, pickers.size());
        pickers.get(0).setValue(21);
        pickers.get(1).setValue(45);
        press(DialogInterface.BUTTON_POSITIVE);
        Calendar c = Calendar.getInstance();
        c.setTime(picked);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), c.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), c.get(Calendar.DAY_OF_YEAR));
        assertEquals(21, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, c.get(Calendar.MINUTE));
    }

    @Test
    public void hourAndMinutePickersShowOneColumn() {
        PickUtil.selectHour(activity, timeListener);
        assertEquals(1, pickers().size());
        assertEquals(23, pickers().get(0).getMaxValue());
        pickers().get(0).setValue(7);
        press(DialogInterface.BUTTON_POSITIVE);
        Calendar c = Calendar.getInstance();
        c.setTime(picked);
        assertEquals(7, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, c.get(Calendar.MINUTE));

        PickUtil.selectMinute(activity, timeListener);
        assertEquals(59, pickers().get(0).getMaxValue());
        pickers().get(0).setValue(15);
        press(DialogInterface.BUTTON_POSITIVE);
        c.setTime(picked);
        assertEquals(15, c.get(Calendar.MINUTE));
    }

    @Test
    public void monthPickerFollowsTheTypeFlags() {
        PickUtil.userSelectDtae(activity, new boolean[]{true, true, false, false, false, false}, timeListener);
        List<NumberPicker> pickers = pickers();
        assertEquals(2, pickers.size());
        pickers.get(0).setValue(2023);
        pickers.get(1).setValue(7);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2023-07-01 00:00:00", format.format(picked));
    }

    @Test
    public void emptyListShowsNoPicker() {
        PickUtil.selectSingleConditionForDialog(activity, new String[0], new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickedOption = options1;
            }
        });
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
