// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Loads at once; show puts a placeholder into the container and dismisses it after SHOW_MILLIS. */
public class ATSplashAd {
    private static final long SHOW_MILLIS = 3000;
    /** For tests: how long a load takes (past the timeout, the timeout is reported first); below 0, no ad fills. */
    public static long loadMillis;
    private final int timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeoutMillis) {
        this.placementId = placementId;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void loadAd() {
        final long millis = loadMillis;
        if (millis > timeoutMillis) {
            handler.postDelayed(listener::onAdLoadTimeout, timeoutMillis);
        }
        handler.postDelayed(() -> {
            if (millis < 0) {
                listener.onNoAdError(new AdError("4001", "no fill"));
                return;
            }
            ready = true;
            listener.onAdLoaded(millis > timeoutMillis);
        }, Math.max(millis, 0));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container, View skipView, ATShowConfig config) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, "Splash");
        final TextView view = new TextView(activity);
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3949AB);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> listener.onAdShow(info));
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }
}
