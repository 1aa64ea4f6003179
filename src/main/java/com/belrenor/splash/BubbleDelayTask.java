/*
 * Polls a splash view until it is ready to show a bubble, then sizes the bubble and shows it,
 * either directly or after reloading its image from url. Each run reposts the runnable held in
 * mDelayRunnable[0] every 50 ms until BubbleHelper reports the view ready or the deadline is
 * reached. The single-element arrays mDelayRunnable and totalDelayMs are shared with whoever built
 * this task, so the deadline set on the first run carries over to later runs. The view's tag marks
 * which runnable is current, so replacing or clearing the tag stops every pending run.
 */
package com.belrenor.splash;

import android.content.Context;
import android.os.SystemClock;

import com.belrenor.sdk.R;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

public final class BubbleDelayTask implements Runnable {

    public final com.belrenor.model.AdData adData;
    public final BubbleListener listener;
    public final String url;
    public final boolean isForceReload;
    public final Runnable[] mDelayRunnable;
    public final BaseSdkSplashATView targetView;
    public final long[] totalDelayMs;

    public BubbleDelayTask(BaseSdkSplashATView targetView, Runnable[] delayRunnable, long[] totalDelayMs,
      com.belrenor.model.AdData adData, BubbleListener listener, boolean isForceReload, String url) {
        this.targetView = targetView;
        this.mDelayRunnable = delayRunnable;
        this.totalDelayMs = totalDelayMs;
        this.adData = adData;
        this.listener = listener;
        this.isForceReload = isForceReload;
        this.url = url;
    }

    @Override
    public final void run() {
        // Exits unless the tag still holds the same object as mDelayRunnable[0], so a stale run
        // that was posted before the tag changed does nothing.
        if (this.targetView.getTag(R.id.sdm_bubble_delay_runnable_tag) != this.mDelayRunnable[0]) {
            return;
        }

        if (!BubbleHelper.isViewVisible(this.targetView)) {
            // Clearing the tag makes any run still queued exit at the check above.
            this.targetView.setTag(R.id.sdm_bubble_delay_runnable_tag, null);
            return;
        }

        // A negative value means no deadline is set yet; it is fixed once at 2500 ms past now on
        // the elapsedRealtime clock.
        if (this.totalDelayMs[0] < 0) {
            this.totalDelayMs[0] = SystemClock.elapsedRealtime() + 2500;
        }

        if (!BubbleHelper.isReadyToShow(this.targetView, this.totalDelayMs[0])) {
            // The view is not ready yet, so the same runnable is tried again in 50 ms.
            this.targetView.postDelayed(this.mDelayRunnable[0], 50);
        } else {
            Context context = this.targetView.getContext();
            if (BubbleHelper.needsPreparation(this.targetView)
                    && com.belrenor.rule.AdRules.isBubbleEnabled(this.adData)
                    && !com.belrenor.rule.AdRules.isBubbleSuppressed(this.adData)) {
                BubbleHelper.prepareView(context, this.targetView);
            }
            int gapMs = this.adData.config.gap;
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            char[] chars = com.belrenor.util.CharTable.CHARS;
            // The bubble is a square, at least 64 dp (the 0.5f rounds) and at least half the
            // shorter screen side. Example: at density 2.0 on a 1080x1920 screen, max(128, 540) =
            // 540.
            int finalSize = Math.max((int) (context.getResources().getDisplayMetrics().density * 64.0f + 0.5f),
                    Math.min(width, height) / 2);
            BubbleAction closeAction = new BubbleAction(this);
            // The cancel action is the close action only when the gap is 0; otherwise it is null.
            BubbleAction onCancel = gapMs == 0 ? closeAction : null;

            if (this.isForceReload) {
                com.belrenor.imageloader.ImageLoader.get(context)
                        .load(new com.belrenor.imageloader.ImageRequest(com.belrenor.imageloader.ImageRequest.TYPE_RELOAD, this.url),
                                finalSize, finalSize, new BubbleImageCallback(this, context, finalSize, onCancel, closeAction, gapMs));
            } else {
                BubbleHelper.showBubble(context, this.targetView, finalSize, onCancel, closeAction, gapMs, this.mDelayRunnable[0]);
            }

        }
    }
}
