package com.belrenor.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoader;
import com.belrenor.sdk.R;

/**
 * Puts the image that was loaded for a forced reload into the bubble, then shows it.
 */
final class BubbleImageCallback implements ImageLoader.Callback {

    private final BubbleDelayTask task;
    private final Context context;
    private final int size;
    private final BubbleAction onCancel;
    private final BubbleAction action;
    private final int gapMs;

    BubbleImageCallback(BubbleDelayTask task, Context context, int size, BubbleAction onCancel, BubbleAction action, int gapMs) {
        this.task = task;
        this.context = context;
        this.size = size;
        this.onCancel = onCancel;
        this.action = action;
        this.gapMs = gapMs;
    }

    @Override
    public void onLoaded(Drawable drawable) {
        // A newer chain may own the view by now.
        if (task.targetView.getTag(R.id.sdm_bubble_delay_runnable_tag) != task.mDelayRunnable[0]) {
            return;
        }
        ImageView bubble = task.targetView.findViewWithTag(BubbleHelper.BUBBLE_TAG);
        if (bubble != null) {
            bubble.setImageDrawable(drawable);
        }
        BubbleHelper.showBubble(context, task.targetView, size, onCancel, action, gapMs, task.mDelayRunnable[0]);
    }

    @Override
    public void onFailed() {
        // Nothing to show: the chain ends.
        if (task.targetView.getTag(R.id.sdm_bubble_delay_runnable_tag) == task.mDelayRunnable[0]) {
            task.targetView.setTag(R.id.sdm_bubble_delay_runnable_tag, null);
        }
    }
}
