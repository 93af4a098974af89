/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x listener.OnItemClickListener: taps on rows only.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
