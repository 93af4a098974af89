package com.cyletor.agr.view.indicator;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that flips pages over their horizontal axis, so a banner turns like a card
 * instead of sliding sideways.
 */
public class FlipVerticalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float rotation = -180f * position;
        // Keep the page in place and show only the half of the flip that faces the viewer.
        page.setTranslationX(page.getWidth() * -position);
        page.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationX(rotation);
    }
}
