package com.cyletor.agr.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener for a multi-line EditText inside a scrolling page: while the text itself can
 * scroll, the page is told not to take the gesture, so the text scrolls instead of the page.
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
