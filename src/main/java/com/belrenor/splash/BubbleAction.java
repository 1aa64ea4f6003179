package com.belrenor.splash;

import android.view.View;

/**
 * Closes the bubble on the task's view and tells the task's listener.
 */
final class BubbleAction implements Runnable {

    private final BubbleDelayTask task;

    BubbleAction(BubbleDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        View bubble = task.targetView.findViewWithTag(BubbleHelper.BUBBLE_TAG);
        if (bubble == null) {
            return;
        }
        task.targetView.removeView(bubble);
        task.listener.onBubbleClosed();
    }
}
