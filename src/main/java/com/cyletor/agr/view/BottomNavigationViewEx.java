package com.cyletor.agr.view;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * BottomNavigationView with the switches the main screen uses: no shifting mode, fixed label
 * size, a bigger icon for one item, and selecting an item by index.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With the animation off, selected and unselected labels keep the same size. */
    public void enableAnimation(boolean enable) {
        if (!enable) {
            for (int i = 0; i < itemCount(); i++) {
                TextView[] labels = labels(item(i));
                if (labels.length == 2) {
                    labels[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, labels[0].getTextSize());
                }
            }
        }
    }

    /** Shifting mode hides unselected labels; off shows every label. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the selected item sideways; off keeps items in place. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Icon size of one item, in dp. */
    public void setIconSizeAt(int index, float width, float height) {
        ImageView icon = icon(item(index));
        if (icon != null) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = dp(width);
            params.height = dp(height);
            icon.setLayoutParams(params);
        }
    }

    /** Label size of every item, in sp. */
    public void setTextSize(float sp) {
        for (int i = 0; i < itemCount(); i++) {
            for (TextView label : labels(item(i))) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
        }
    }

    /** Centres each item's icon and label in the bar. */
    public void adjustGravity(BottomNavigationViewEx view) {
        for (int i = 0; i < view.itemCount(); i++) {
            View item = view.item(i);
            if (item instanceof FrameLayout) {
                for (int j = 0; j < ((FrameLayout) item).getChildCount(); j++) {
                    View child = ((FrameLayout) item).getChildAt(j);
                    if (child.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity |= Gravity.CENTER_HORIZONTAL;
                    }
                }
            }
        }
    }

    /** Gives every item an equal share of the bar's width. */
    public static void adjustWidth(BottomNavigationViewEx view) {
        ViewGroup menuView = view.menuView();
        if (menuView == null || view.itemCount() == 0) {
            return;
        }
        int width = view.getResources().getDisplayMetrics().widthPixels / view.itemCount();
        for (int i = 0; i < view.itemCount(); i++) {
            View item = view.item(i);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.width = width;
            item.setLayoutParams(params);
        }
    }

    /** Selects the item at index as a tap would, which also calls the item selected listener. */
    public void setCurrentItem(int index) {
        if (index >= 0 && index < getMenu().size()) {
            setSelectedItemId(getMenu().getItem(index).getItemId());
        }
    }

    private ViewGroup menuView() {
        return getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
    }

    private int itemCount() {
        ViewGroup menuView = menuView();
        return menuView == null ? 0 : menuView.getChildCount();
    }

    private View item(int index) {
        ViewGroup menuView = menuView();
        return menuView == null || index < 0 || index >= menuView.getChildCount() ? null : menuView.getChildAt(index);
    }

    private static ImageView icon(View item) {
        if (item instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
                if (((ViewGroup) item).getChildAt(i) instanceof ImageView) {
                    return (ImageView) ((ViewGroup) item).getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The item's small (unselected) and large (selected) labels, in that order. */
    private static TextView[] labels(View item) {
        if (item instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
                View child = ((ViewGroup) item).getChildAt(i);
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 2
                        && ((ViewGroup) child).getChildAt(0) instanceof TextView) {
                    return new TextView[]{(TextView) ((ViewGroup) child).getChildAt(0), (TextView) ((ViewGroup) child).getChildAt(1)};
                }
            }
        }
        return new TextView[0];
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
