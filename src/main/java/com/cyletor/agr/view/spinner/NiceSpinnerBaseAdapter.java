package com.cyletor.agr.view.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Base of the spinner's dropdown adapters: each row is a padded text line. Subclasses leave the
 * selected item out of the dropdown, which is why they know selectedIndex.
 */
public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {
    private final SpinnerTextFormatter spinnerTextFormatter;
    private final int textColor;
    private final int backgroundColor;
    int selectedIndex;

    NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundColor, SpinnerTextFormatter spinnerTextFormatter) {
        this.spinnerTextFormatter = spinnerTextFormatter;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setTextColor(textColor);
        textView.setBackgroundColor(backgroundColor);
        textView.setText(spinnerTextFormatter.format(String.valueOf(getItem(position))));
        return textView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** The item at a position of the whole data set, the selected one included. */
    public abstract T getItemInDataset(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract int getCount();
}
