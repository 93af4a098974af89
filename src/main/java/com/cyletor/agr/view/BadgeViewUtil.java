package com.cyletor.agr.view;

import android.content.Context;

/**
 * Ready-made badges.
 */
public class BadgeViewUtil {

    /** A small red round badge with white text, not yet bound to a view. */
    public static BadgeView createCircle(Context context) {
        return new BadgeView(context);
    }
}
