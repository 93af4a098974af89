/*
 * Lays out one TextView per string as tags in a left-to-right flow that wraps onto new rows.
 * onMeasure and onLayout walk the children with the same wrap rule, so the laid-out rows match the
 * measured height. selectIndex is read only while setTags() builds the children. singleLine()
 * triggers a new layout in which only the first row's height is measured and later rows are laid
 * out at zero size.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out left to right, wrapping onto new rows. The tag at the selected index is
 * highlighted; a tap on a tag calls the listener with its position. In single-line mode only the
 * first row is shown.
 */
public class TagCloudView extends ViewGroup {
    private OnTagClickListener onTagClickListener;
    /**
     * -1 matches no position, so no tag is highlighted.
     */
    private int selectIndex = -1;
    private boolean mSingleLine;
    /**
     * The same gap is used between tags in a row and between rows. It is computed once from the
     * density.
     */
    private final int spacing;

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** Index of the highlighted tag (-1 for none); applies to the next setTags. */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * All children are rebuilt on every call, and null only clears them. Highlight colours are
     * chosen here, so a setSelectIndex() change shows only after the next setTags().
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // The index is copied into a final local, so each click listener reports the position
            // its tag had when it was built.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setSingleLine(true);
            tag.setPadding(dp(12), dp(5), dp(12), dp(5));
            boolean selected = i == selectIndex;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(14));
            bg.setColor(selected ? Color.parseColor("#2A9D5C") : Color.parseColor("#F2F2F2"));
            tag.setBackground(bg);
            tag.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag);
        }
    }

    public void singleLine(boolean singleLine) {
        mSingleLine = singleLine;
        requestLayout();
    }

    public boolean getmSingleLine() {
        return mSingleLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width is replaced by a very large value so no tag wraps. The measured
        // width then comes from the running x instead.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = 0x3FFFFFFF;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int firstRowHeight = 0;
        int height = 0;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Tags are measured with AT_MOST the row width, so a tag longer than the row is capped
            // to it.
            child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check means the first tag of a row never wraps, even when it is too wide,
            // so no row is ever empty.
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                rows++;
                // For example, with 16px spacing and tags 56px tall, two rows give a height of 56
                // + 16 + 56 = 128.
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (rows == 1) {
                firstRowHeight = rowHeight;
            }
            // x includes a trailing gap after each tag, so a width taken from x carries one spare
            // gap at the end.
            x += child.getMeasuredWidth() + spacing;
        }
        // The last row is still open when the loop ends, so its height is added here. In
        // single-line mode only the first row counts.
        height = mSingleLine ? firstRowHeight : height + rowHeight;
        setMeasuredDimension(resolveSize(width == 0x3FFFFFFF ? x : width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The available width comes from the actual bounds but uses the same wrap test as
        // onMeasure, so rows break at the same tags as they did when measured.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                rows++;
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            if (mSingleLine && rows > 1) {
                // Rows after the first are folded away in single-line mode.
                child.layout(0, 0, 0, 0);
            } else {
                child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // x advances even for hidden tags, so the row count stays consistent with measurement.
            x += child.getMeasuredWidth() + spacing;
        }
    }

    /**
     * This rounds half up. For example, 8dp at density 2.75 is 22 + 0.5, which truncates to 22px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
