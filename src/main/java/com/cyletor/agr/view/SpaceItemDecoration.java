/*
 * Offsets items as rows of three by adapter position: the left inset grows with the place in the
 * row (0, space, 2 × space), and rows after the first get a top gap.
 */
package com.cyletor.agr.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = space;
        } else {
            outRect.left = space * 2;
        }
        // E.g. position 4 gets left = space and top = 10, while positions 0 to 2 get top 0.
        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = 10;
        } else {
            outRect.top = 0;

        }
    }
}
