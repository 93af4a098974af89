/*
 * View holder for BaseQuickAdapter rows that adds a switch between VISIBLE and INVISIBLE, which
 * keeps the view's space. Each setter returns the holder so calls can chain.
 */
package com.cyletor.agr.view;

import android.support.annotation.IdRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {
    public MyBaseViewHolder(View view) {
        super(view);
    }

    @Override public BaseViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setInvisible(@IdRes int viewId, boolean visiable) {
        getView(viewId).setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

}
