/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x SimpleClickListener: a RecyclerView touch listener that
 * turns a tap into an item click, or a child click when the tap hits a view registered with
 * BaseViewHolder.addOnClickListener. Positions leave the header out. It does not consume the touch.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Only single taps become clicks here; the library's SimpleClickListener also reports long presses
 * on rows and on registered child views.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        int adapterPosition = vh.getAdapterPosition();
        int type = vh.getItemViewType();
        if (adapterPosition == RecyclerView.NO_POSITION || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW
                || type == BaseQuickAdapter.LOADING_VIEW) {
            return;
        }
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        if (vh instanceof BaseViewHolder) {
            Rect rect = new Rect();
            int[] loc = new int[2];
            for (Integer id : ((BaseViewHolder) vh).getChildClickViewIds()) {
                View view = child.findViewById(id);
                if (view != null && view.isShown()) {
                    view.getGlobalVisibleRect(rect);
                    recyclerView.getLocationInWindow(loc);
                    rect.offset(-loc[0], -loc[1]);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        onSimpleItemChildClick(adapter, view, position);
                        return;
                    }
                }
            }
        }
        onSimpleItemClick(adapter, child, position);
    }
}
