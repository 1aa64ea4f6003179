package com.belrenor.splash;

/**
 * Told when the bubble that a BubbleDelayTask showed has closed.
 */
public interface BubbleListener {
    void onBubbleClosed();
}
