/*
 * Builds picker dialogs from NumberPicker wheels in code and reports through the pickerview
 * listener interfaces. The public methods only choose which fields to show: a six-slot boolean
 * array in the order of FIELDS, plus an optional start date. showTime creates one wheel per shown
 * field, links the day wheel's range to the year and month wheels, and on confirm pick merges the
 * wheel values with the start date into one Date. List pickers report the chosen index.
 */
package com.cyletor.agr.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picker dialogs: one list of options, or a date/time made of the fields a caller asks for
 * (year, month, day, hour, minute, second). "确定" hands the choice to the listener, "取消"
 * closes without calling it.
 */
public class PickUtil {

    /**
     * Parallel to FIELDS: the label after wheel i is UNITS[i].
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    /**
     * The order here is the order of every type array and of the pickers array in showTime.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The year wheel spans this many years on each side of the start year, so 41 years in all.
     */
    private static final int YEAR_SPAN = 20;

    public static void selectSingleCondition(Context context, String[] items, OnOptionsSelectListener listener) {
        showOptions(context, null, items, listener);
    }

    public static void selectSingleCondition(Context context, String title, String[] items, OnOptionsSelectListener listener) {
        showOptions(context, title, items, listener);
    }

    /** Same list picker, for use from inside another dialog (it opens on top of it). */
    public static void selectSingleConditionForDialog(Context context, String[] items, OnOptionsSelectListener listener) {
        showOptions(context, null, items, listener);
    }

    /**
     * @param withTime true picks date plus hour and minute, false the date alone
     */
    public static void selectTime(Context context, boolean withTime, OnTimeSelectListener listener) {
        // Hour and minute follow withTime, and seconds are never shown. The start date is now.
        showTime(context, new boolean[]{true, true, true, withTime, withTime, false}, null, listener);
    }

    /**
     * @param current the date shown (yyyy-MM-dd, optionally followed by HH:mm); today when empty
     *                or unreadable
     */
    public static void selectTime(Context context, boolean withTime, String current, OnTimeSelectListener listener) {
        // parse returns null for blank or unreadable text, and showTime then starts at now.
        showTime(context, new boolean[]{true, true, true, withTime, withTime, false}, parse(current), listener);
    }

    /** Hour and minute of today. */
    public static void selectHourMinute(Context context, OnTimeSelectListener listener) {
        // Year, month and day stay hidden before the first shown wheel, so pick takes them from
        // today.
        showTime(context, new boolean[]{false, false, false, true, true, false}, null, listener);
    }

    public static void selectHour(Context context, OnTimeSelectListener listener) {
        // Minute and second are hidden after the first shown wheel, so pick sets both to 0.
        showTime(context, new boolean[]{false, false, false, true, false, false}, null, listener);
    }

    public static void selectMinute(Context context, OnTimeSelectListener listener) {
        showTime(context, new boolean[]{false, false, false, false, true, false}, null, listener);
    }

    /**
     * @param type which of year, month, day, hour, minute, second are shown, in that order
     */
    public static void userSelectDtae(Context context, boolean[] type, OnTimeSelectListener listener) {
        // Slots missing from a short array count as hidden. An array with no true slot shows
        // nothing.
        showTime(context, type, null, listener);
    }

    private static void showOptions(Context context, String title, String[] items, final OnOptionsSelectListener listener) {
        // With no items no dialog opens, and the listener is never called.
        if (items == null || items.length == 0) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        // The wheel's value is therefore an index into items.
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setWrapSelectorWheel(false);
        // Keeps the wheel's text field from taking focus, so it is turned rather than typed into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        final LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first option carries the chosen index. The other two are always 0,
                        // and the view passed is the dialog's layout.
                        listener.onOptionsSelect(picker.getValue(), 0, 0, layout);
                    }
                })
                .show();
    }

    private static void showTime(Context context, boolean[] type, Date start, final OnTimeSelectListener listener) {
        final Calendar initial = Calendar.getInstance();
        if (start != null) {
            initial.setTime(start);
        }
        int first = -1;
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                first = i;
                break;
            }
        }
        // No shown field means no dialog and no callback.
        if (first < 0) {
            return;
        }
        final int firstShown = first;
        // Indexed like FIELDS, with null for hidden fields. dayLimit and pick both read it.
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Two digits at least, so 5 shows as "05". A four-digit year is unchanged.
                    return String.format(Locale.getDefault(), "%02d", value);
                }
            });
            int year = initial.get(Calendar.YEAR);
            switch (i) {
                case 0:
                    picker.setMinValue(year - YEAR_SPAN);
                    picker.setMaxValue(year + YEAR_SPAN);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case 2:
                    picker.setMinValue(1);
                    // The day range comes from the start date's month, e.g. 28 when that month is
                    // a non-leap February.
                    picker.setMaxValue(initial.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case 3:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            // Calendar counts months from 0, and the wheel shows 1 to 12, so MONTH 0 becomes 1.
            int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(value);
            pickers[i] = picker;
            // The wheels share the row (the year's four digits twice the room), so each one shown
            // can be turned on a narrow screen too.
            layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            unit.setTextColor(Color.parseColor("#333333"));
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Raw pixel padding, not scaled by density.
            unit.setPadding(4, 0, 12, 0);
            layout.addView(unit);
        }
        // The day column follows the chosen year and month (28 to 31 days).
        if (pickers[2] != null) {
            // Rebuilds year and month from their wheels, falling back to the start date when one
            // is hidden. NumberPicker lowers its current value when the maximum drops, so day 31
            // becomes 30 when the month turns to April.
            NumberPicker.OnValueChangeListener dayLimit = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(Calendar.YEAR, pickers[0] != null ? pickers[0].getValue() : initial.get(Calendar.YEAR));
                    c.set(Calendar.MONTH, (pickers[1] != null ? pickers[1].getValue() : initial.get(Calendar.MONTH) + 1) - 1);
                    pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            // Without year and month wheels, the day range stays fixed at the start month's
            // length.
            if (pickers[0] != null) {
                pickers[0].setOnValueChangedListener(dayLimit);
            }
            if (pickers[1] != null) {
                pickers[1].setOnValueChangedListener(dayLimit);
            }
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheels are read when the button is pressed, so the listener gets the
                        // last values shown.
                        listener.onTimeSelect(pick(initial, pickers, firstShown), layout);
                    }
                })
                .show();
    }

    /**
     * Shown fields take the picked values. Hidden fields before the first shown one keep the
     * initial date (e.g. today for an hour picker); hidden fields after it take their lowest
     * value (day 1, 0 h, 0 min, 0 s).
     */
    static Date pick(Calendar initial, NumberPicker[] pickers, int firstShown) {
        Calendar c = Calendar.getInstance();
        // clear() leaves milliseconds at 0 and every field unset until the loop sets all six.
        c.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            int value;
            if (pickers[i] != null) {
                // Undoes the month shift made for display.
                value = pickers[i].getValue() - (i == 1 ? 1 : 0);
            } else if (i < firstShown) {
                value = initial.get(FIELDS[i]);
            } else {
                // For example, with only year and month shown, the result is day 1 at 00:00:00 of
                // that month.
                value = i == 2 ? 1 : 0;
            }
            c.set(FIELDS[i], value);
        }
        return c.getTime();
    }

    /**
     * Returns null for null or blank text, and for text no pattern reads. The callers then start
     * at now.
     */
    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Longest pattern first: parse reads only a leading match, so trying "yyyy-MM-dd" first
        // would read a text with a time as its date alone. A text with hours and minutes fails the
        // first pattern for lack of seconds and is read by the second.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
