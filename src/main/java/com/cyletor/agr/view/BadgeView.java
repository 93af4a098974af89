package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Red count badge laid over another view. setBindView puts the target and the badge in one
 * FrameLayout (in the target's place), so the badge follows the target wherever it is laid out.
 */
public class BadgeView extends AppCompatTextView {
    private int badgeGravity = Gravity.END | Gravity.TOP;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5222D"));
        bg.setCornerRadius(dp(9));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        setPadding(dp(4), 0, dp(4), 0);
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
    }

    /** Shows count, or overflowText when count is above max (e.g. 150, 99, "99+" gives "99+"). */
    public void setBadgeText(int count, int max, String overflowText) {
        setText(count > max ? overflowText : String.valueOf(count));
    }

    /** Lays the badge over target. */
    public void setBindView(View target) {
        ViewParent parent = target.getParent();
        if (parent instanceof BadgeContainer) {
            if (getParent() != parent) {
                removebindView();
                ((BadgeContainer) parent).addView(this, badgeParams());
            }
            setVisibility(VISIBLE);
            return;
        }
        removebindView();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        group.removeView(target);
        BadgeContainer container = new BadgeContainer(getContext());
        container.setId(View.NO_ID);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, badgeParams());
        group.addView(container, index, targetParams);
        setVisibility(VISIBLE);
    }

    /** Takes the badge off the view it was laid over. */
    public void removebindView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private FrameLayout.LayoutParams badgeParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The frame that holds a target view and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
