/*
 * Grid layout manager that allows vertical scrolling only while the flag set through
 * setScrollEnable is true; the flag starts false, so a new instance does not scroll vertically.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NoScrollGridLayoutManage extends GridLayoutManager {
    private boolean isScrollEnable = false;

    public NoScrollGridLayoutManage(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoScrollGridLayoutManage(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollGridLayoutManage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the vertical check is gated; horizontal scrolling keeps the GridLayoutManager
     * behaviour.
     */
    @Override
    public boolean canScrollVertically() {
        return isScrollEnable;
    }

    public void setScrollEnable(boolean flag) {
        this.isScrollEnable = flag;
    }
}
