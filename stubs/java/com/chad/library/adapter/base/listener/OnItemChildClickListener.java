/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x listener.OnItemChildClickListener: taps on the child
 * views registered with addOnClickListener only.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
