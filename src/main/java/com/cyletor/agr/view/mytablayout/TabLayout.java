package com.cyletor.agr.view.mytablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip. It is the design library's TabLayout, so TabLayout.Tab and
 * TabLayout.OnTabSelectedListener named through this class are the design library's types.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
