/*
 * Builds the columns in a dialog each time show is called and keeps them in pickers, which itemsOf
 * reads to walk from data through the subs of each earlier column's current choice. fill uses that
 * walk to load one column. A change in any column refills every later column at its first item,
 * left to right, so each refill sees the columns before it already updated. setData must be called
 * before show, since show does nothing while data is null or empty, and the confirm handler reads
 * the wheels again when the dialog is confirmed.
 */
package com.cyletor.agr.view.pickerview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cyletor.agr.view.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Linked option columns: column 0 lists the data, each further column lists the subs of the
 * option chosen in the column before. On "确定" the listener gets the chosen position of every
 * column (-1 for a column with nothing to choose) and the chosen options (null there).
 */
public class OptionPicker {
    private final Context context;
    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private List<? extends OptionDataSet> data;
    private NumberPicker[] pickers;

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        this.context = context;
        // Fewer than one column is raised to one, so Builder(context, 0, listener) gives a single
        // column.
        this.hierarchy = Math.max(1, hierarchy);
        this.listener = listener;
    }

    public void setData(List<? extends OptionDataSet> data) {
        this.data = data;
    }

    public void show() {
        if (data == null || data.isEmpty()) {
            return;
        }
        // A fresh array and fresh wheels are made on every show; itemsOf and the confirm handler
        // read this array, so fill may only run after it is built.
        pickers = new NumberPicker[hierarchy];
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        for (int i = 0; i < hierarchy; i++) {
            final int column = i;
            NumberPicker picker = new NumberPicker(context);
            // Keeps the wheel's editable text from taking focus, so typing into the wheel does not
            // start inside the dialog.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    for (int next = column + 1; next < hierarchy; next++) {
                        fill(next, 0);
                    }
                }
            });
            pickers[i] = picker;
            // Width 0 with weight 1 gives every column an equal share of the row.
            layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Filled in ascending order because itemsOf for a column reads the values of all wheels
        // before it.
        for (int i = 0; i < hierarchy; i++) {
            fill(i, 0);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int[] positions = new int[hierarchy];
                        OptionDataSet[] options = new OptionDataSet[hierarchy];
                        for (int i = 0; i < hierarchy; i++) {
                            List<? extends OptionDataSet> items = itemsOf(i);
                            // With two columns over data [A with subs [a1, a2], B with no subs],
                            // choosing B leaves column 1 on the disabled placeholder, so the
                            // listener gets positions [1, -1] and options [B, null].
                            if (items == null || items.isEmpty()) {
                                positions[i] = -1;
                            } else {
                                positions[i] = pickers[i].getValue();
                                options[i] = items.get(positions[i]);
                            }
                        }
                        listener.onOptionSelect(OptionPicker.this, positions, options);
                    }
                })
                .show();
    }

    /** Options of a column, given what the columns before it show. */
    private List<? extends OptionDataSet> itemsOf(int column) {
        List<? extends OptionDataSet> items = data;
        for (int i = 0; i < column; i++) {
            if (items == null || items.isEmpty()) {
                return null;
            }
            // Uses the current value of each earlier wheel; an empty or null list there ends the
            // walk with null, which fill shows as the placeholder.
            items = items.get(pickers[i].getValue()).getSubs();
        }
        return items;
    }

    private void fill(int column, int value) {
        NumberPicker picker = pickers[column];
        List<? extends OptionDataSet> items = itemsOf(column);
        // The displayed values must be cleared before the range shrinks.
        picker.setDisplayedValues(null);
        // A column with nothing to choose still shows one disabled row, with the range 0 to 0.
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{"暂无"});
            picker.setEnabled(false);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            CharSequence text = items.get(i).getCharSequence();
            // Null text shows as an empty row rather than failing.
            names[i] = text == null ? "" : text.toString();
        }
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Clamped to the last row; every caller here passes 0.
        picker.setValue(Math.min(value, names.length - 1));
        picker.setEnabled(true);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        /**
         * @param hierarchy number of linked columns
         */
        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        /**
         * The hierarchy is passed as given; the constructor raises it to at least one.
         */
        public OptionPicker create() {
            return new OptionPicker(context, hierarchy, listener);
        }
    }
}
