// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

/** A placeholder feed ad: rendered as a coloured block, impressed once prepared. */
public class NativeAd {
    /** For tests: how long after prepare the impression comes (the SDK waits for the view to be seen). */
    public static long impressMillis;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        TextView ad = new TextView(view.getContext());
        ad.setText("信息流广告");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF00897B);
        view.removeAllViews();
        view.addView(ad, new ATNativeAdView.LayoutParams(ATNativeAdView.LayoutParams.MATCH_PARENT,
                ATNativeAdView.LayoutParams.MATCH_PARENT));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        }, impressMillis);
    }

    public void destory() {
        eventListener = null;
    }
}
