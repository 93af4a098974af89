/*
 * Replacement for BubbleSeekBar (old 3-method listener API): only the members this app calls. A platform
 * SeekBar whose whole steps map onto min..max, with the current value shown beside it.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class BubbleSeekBar extends LinearLayout {

    public interface OnProgressChangedListener {

        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }

    /** No-op listener to override in part. */
    public static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {

        @Override
        public void onProgressChanged(int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnActionUp(int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(int progress, float progressFloat) {
        }
    }

    private final SeekBar seekBar;
    private final TextView valueText;
    private float min = 0;
    private float max = 100;
    private int sectionTextPosition;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueText = new TextView(context);
        valueText.setMinEms(2);
        valueText.setGravity(Gravity.CENTER);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setMax(steps());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int step, boolean fromUser) {
                showValue();
                if (fromUser && listener != null) {
                    listener.onProgressChanged(getProgress(), getProgressFloat());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(getProgress(), getProgressFloat());
                    listener.getProgressOnFinally(getProgress(), getProgressFloat());
                }
            }
        });
        showValue();
    }

    /** A builder holding the current settings; its build() applies them. */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = getProgressFloat();
        builder.sectionTextPosition = sectionTextPosition;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        // A max below min is raised to min here, and a min equal to max is kept, which leaves 0
        // steps so the progress is always min. The library instead swaps a reversed range and
        // resets an empty one to 0..100.
        max = Math.max(builder.min, builder.max);
        sectionTextPosition = builder.sectionTextPosition;
        seekBar.setMax(steps());
        seekBar.setProgress(toStep(builder.progress));
        showValue();
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public float getProgressFloat() {
        int steps = steps();
        // The thumb has only steps() positions, so with min 0 and max 2.5 there are round(2.5) = 3
        // steps and the value can only be 0, 0.83, 1.67 or 2.5. The library's bar is not limited
        // to these positions.
        return steps == 0 ? min : min + (max - min) * seekBar.getProgress() / steps;
    }

    /** Moves the thumb; the listener hears onProgressChanged and getProgressOnFinally. */
    public void setProgress(float progress) {
        seekBar.setProgress(toStep(progress));
        if (listener != null) {
            listener.onProgressChanged(getProgress(), getProgressFloat());
            listener.getProgressOnFinally(getProgress(), getProgressFloat());
        }
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    /** Whole steps between min and max (at least 1 when they differ). */
    private int steps() {
        return max > min ? Math.max(1, Math.round(max - min)) : 0;
    }

    private int toStep(float value) {
        int steps = steps();
        if (steps == 0) {
            return 0;
        }
        float clamped = Math.max(min, Math.min(max, value));
        return Math.round((clamped - min) * steps / (max - min));
    }

    private void showValue() {
        valueText.setText(String.valueOf(getProgress()));
    }
}
