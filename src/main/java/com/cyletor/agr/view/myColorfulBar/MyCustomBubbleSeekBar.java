package com.cyletor.agr.view.myColorfulBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

/**
 * Read-only vent bar of the device list rows: the current position as the bar's value, plus
 * marks for the overlap ("搭边", custom) and for the target position (second) when the builder
 * says to show them.
 */
public class MyCustomBubbleSeekBar extends com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar {
    private float second;
    private boolean showCustomText;
    private boolean showTuyereText;

    public MyCustomBubbleSeekBar(Context context) {
        this(context, null);
    }

    public MyCustomBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The row only shows the state; the device is driven from the batch controls.
        setEnabled(false);
    }

    @Override
    public ConfigBuilder getConfigBuilder() {
        ConfigBuilder builder = new ConfigBuilder(this);
        builder.min(getMin()).max(getMax()).progress(getProgressFloat());
        builder.second = second;
        builder.custom = getCustomMark();
        builder.showCustomText = showCustomText;
        builder.showTuyereText = showTuyereText;
        return builder;
    }

    @Override
    protected boolean isCustomMarkShown() {
        return showCustomText && super.isCustomMarkShown();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showTuyereText) {
            drawMark(canvas, second, Color.parseColor("#2A9D5C"));
        }
    }

    /** Settings of the bar; build() applies them. */
    public static class ConfigBuilder extends BubbleConfigBuilder {
        private float second;
        private float custom = -1;
        private boolean showCustomText;
        private boolean showTuyereText;

        ConfigBuilder(BubbleSeekBar bar) {
            super(bar);
        }

        @Override
        public ConfigBuilder min(float min) {
            super.min(min);
            return this;
        }

        @Override
        public ConfigBuilder max(float max) {
            super.max(max);
            return this;
        }

        @Override
        public ConfigBuilder progress(float progress) {
            super.progress(progress);
            return this;
        }

        @Override
        public ConfigBuilder sectionTextPosition(int position) {
            super.sectionTextPosition(position);
            return this;
        }

        /** Target position to mark. */
        public ConfigBuilder second(float second) {
            this.second = second;
            return this;
        }

        /** Overlap position to mark. */
        public ConfigBuilder custom(float custom) {
            this.custom = custom;
            return this;
        }

        /** Whether the overlap mark shows. */
        public ConfigBuilder isShowCustomText(boolean show) {
            this.showCustomText = show;
            return this;
        }

        /** Whether the target mark shows. */
        public ConfigBuilder isShowTuyereText(boolean show) {
            this.showTuyereText = show;
            return this;
        }

        @Override
        public void build() {
            super.build();
            MyCustomBubbleSeekBar bar = (MyCustomBubbleSeekBar) bubbleSeekBar;
            bar.second = second;
            bar.showCustomText = showCustomText;
            bar.showTuyereText = showTuyereText;
            bar.setCustomMark(custom);
        }
    }
}
