/*
 * Replacement for BubbleSeekBar's config builder: the chained settings this app calls; build() applies them
 * to the bar (without calling its listener).
 */
package com.xw.repo;

public class BubbleConfigBuilder {

    protected final BubbleSeekBar bubbleSeekBar;
    float min;
    float max;
    float progress;
    int sectionTextPosition;

    protected BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        this.bubbleSeekBar = bubbleSeekBar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    /** Kept only; this bar shows its value beside the track. */
    public BubbleConfigBuilder sectionTextPosition(int position) {
        this.sectionTextPosition = position;
        return this;
    }

    public void build() {
        bubbleSeekBar.config(this);
    }
}
