/*
 * Keeps the selection in two places, selectedIndex and the adapter, and setSelectedIndex updates
 * both along with the shown text, which always passes through the formatter. attachDataSource must
 * run first: until then a tap does nothing, because the click handler needs an adapter with at
 * least one row. The popup is built on the first tap and reused, and each later tap gives it the
 * current adapter again, so a new data source shows without rebuilding it. The arrow is a drawn
 * triangle set as the right compound drawable, and setTintColor recolours it.
 */
package com.cyletor.agr.view.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Text view that acts as a spinner: it shows the selected item with a small arrow, and a tap
 * opens a dropdown of the other items. Picking one selects it and calls the item click listener
 * with the item's position in the data set given to attachDataSource.
 */
public class NiceSpinner extends AppCompatTextView {
    private final SpinnerTextFormatter spinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private final ArrowDrawable arrowDrawable = new ArrowDrawable();
    /**
     * Replaced by each attachDataSource call; null until the first call.
     */
    private NiceSpinnerBaseAdapter adapter;
    private ListPopupWindow popupWindow;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Position in the full data set, not in the dropdown.
     */
    private int selectedIndex;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setSingleLine(true);
        // Bounds must be set before setCompoundDrawables, which uses them as they are; the
        // triangle spans this 10 by 6 dp box.
        arrowDrawable.setBounds(0, 0, dp(10), dp(6));
        setCompoundDrawablePadding(dp(6));
        setCompoundDrawables(null, null, arrowDrawable, null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && adapter != null && adapter.getCount() > 0) {
                    showDropDown();
                }
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        // Dropdown rows take the spinner's current text colour on white; a text colour changed
        // later does not reach them until the next attach.
        adapter = new NiceSpinnerAdapter<>(getContext(), list, getCurrentTextColor(), Color.WHITE, spinnerTextFormatter);
        // A new source always starts at its first item; an empty or null list shows blank text.
        selectedIndex = 0;
        adapter.setSelectedIndex(0);
        if (list != null && !list.isEmpty()) {
            setText(spinnerTextFormatter.format(String.valueOf(list.get(0))));
        } else {
            setText("");
        }
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the item at a data set position without calling the listener. */
    public void setSelectedIndex(int position) {
        if (adapter == null || position < 0 || position > adapter.getCount()) {
            return;
        }
        selectedIndex = position;
        adapter.setSelectedIndex(position);
        setText(spinnerTextFormatter.format(String.valueOf(adapter.getItemInDataset(position))));
    }

    /** Arrow colour, as a colour resource. */
    public void setTintColor(@ColorRes int resId) {
        // invalidateSelf makes the drawable's callback, this view, redraw with the new colour.
        arrowDrawable.paint.setColor(ContextCompat.getColor(getContext(), resId));
        arrowDrawable.invalidateSelf();
    }

    private void showDropDown() {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            // Modal, so a touch outside the popup dismisses it rather than reaching the screen
            // behind.
            popupWindow.setModal(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dropdown leaves the selected item out, so later rows sit one further on
                    // in the data set.
                    int datasetPosition = position >= selectedIndex ? position + 1 : position;
                    // selectedIndex is read above before this call changes it; with item 2
                    // selected, row 1 stays 1 and row 2 becomes 3.
                    setSelectedIndex(datasetPosition);
                    popupWindow.dismiss();
                    if (onItemClickListener != null) {
                        // The listener runs after the selection and text are updated, so
                        // getSelectedIndex inside it already gives datasetPosition; the id passed
                        // is the dropdown row's.
                        onItemClickListener.onItemClick(parent, view, datasetPosition, id);
                    }
                }
            });
        }
        // Set on every show because attachDataSource may have replaced the adapter since the popup
        // was built.
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(this);
        // At least 120 dp wide, however narrow the spinner is.
        popupWindow.setWidth(Math.max(getWidth(), dp(120)));
        popupWindow.show();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.5, dp(10) is 15 + 0.5 = 15.5, cast to 15, and
        // dp(6) is 9.5, cast to 9.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Small downward triangle drawn beside the text. */
    private static class ArrowDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable() {
            // Grey until setTintColor changes it.
            paint.setColor(Color.parseColor("#999999"));
        }

        @Override
        public void draw(Canvas canvas) {
            Path path = new Path();
            // The top edge spans the bounds and the point sits at the bottom centre, so the
            // triangle points down.
            path.moveTo(getBounds().left, getBounds().top);
            path.lineTo(getBounds().right, getBounds().top);
            path.lineTo(getBounds().exactCenterX(), getBounds().bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the corners beside the triangle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
