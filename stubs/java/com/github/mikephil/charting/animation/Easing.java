// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): easing curves for animations (kept for the API; the
// stand-in draws at once).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    };
}
