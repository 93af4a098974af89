/*
 * Linear layout manager that allows vertical scrolling only while the flag set through
 * setScrollEnable is true, so each new instance starts with vertical scrolling off.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NoScrollLinLayoutManage extends LinearLayoutManager {
    private boolean isScrollEnable = false;

    public NoScrollLinLayoutManage(Context context) {
        super(context);
    }

    public NoScrollLinLayoutManage(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLinLayoutManage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the vertical check is gated; horizontal scrolling keeps the LinearLayoutManager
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
