package com.belrenor.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrenor.sdk.R;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

/**
 * The steps of a BubbleDelayTask: the bubble is an image view inside the splash view, centred.
 */
final class BubbleHelper {

    static final String BUBBLE_TAG = "sdm_bubble";

    private BubbleHelper() {
    }

    static boolean isViewVisible(View view) {
        return view.isShown();
    }

    /**
     * Ready once the deadline (elapsedRealtime) has passed and the view has been laid out with a size.
     */
    static boolean isReadyToShow(View view, long deadline) {
        return SystemClock.elapsedRealtime() >= deadline && view.getWidth() > 0 && view.getHeight() > 0;
    }

    static boolean needsPreparation(BaseSdkSplashATView view) {
        return view.findViewWithTag(BUBBLE_TAG) == null;
    }

    /**
     * Adds the bubble, hidden, with a plain solid colour until an image is put in it.
     */
    static void prepareView(Context context, BaseSdkSplashATView view) {
        ImageView bubble = new ImageView(context);
        bubble.setTag(BUBBLE_TAG);
        bubble.setBackgroundColor(Color.rgb(0xEA, 0x58, 0x2A));
        bubble.setVisibility(View.GONE);
        view.addView(bubble);
    }

    /**
     * Shows the prepared bubble, size x size, if the chain of current still owns the view, and ends
     * that chain. A gap closes the bubble after gap ms; onCancel (given without a gap) closes it on
     * a tap.
     */
    static void showBubble(Context context, BaseSdkSplashATView view, int size, Runnable onCancel,
            Runnable action, int gapMs, Runnable current) {
        if (view.getTag(R.id.sdm_bubble_delay_runnable_tag) != current) {
            return;
        }
        view.setTag(R.id.sdm_bubble_delay_runnable_tag, null);
        View bubble = view.findViewWithTag(BUBBLE_TAG);
        if (bubble == null) {
            return;
        }
        bubble.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        bubble.setVisibility(View.VISIBLE);
        bubble.bringToFront();
        if (onCancel != null) {
            bubble.setOnClickListener(new CancelClickListener(onCancel));
        }
        if (gapMs > 0) {
            view.postDelayed(action, gapMs);
        }
    }

    static class CancelClickListener implements View.OnClickListener {

        final Runnable onCancel;

        CancelClickListener(Runnable onCancel) {
            this.onCancel = onCancel;
        }

        @Override
        public void onClick(View v) {
            onCancel.run();
        }
    }
}
