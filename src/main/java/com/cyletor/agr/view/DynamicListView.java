package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag list of the planting page: a TagCloudView (same setTags, setSelectIndex and
 * OnTagClickListener).
 */
public class DynamicListView extends TagCloudView {

    public DynamicListView(Context context) {
        super(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
