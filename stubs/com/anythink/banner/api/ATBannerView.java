// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;

import java.util.Map;

/** Loads at once and shows a placeholder banner inside itself, with a close mark. */
public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /**
     * Reports loaded and shown on the next main-looper turn with a local placeholder view, and
     * never calls onBannerFailed; the real SDK fetches its ad over the network, where loading can
     * fail.
     */
    public void loadAd() {
        handler.post(() -> {
            listener.onBannerLoaded();
            TextView view = new TextView(getContext());
            view.setText("横幅广告");
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFFEF6C00);
            ATAdInfo info = new ATAdInfo(placementId, "Banner");
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setOnClickListener(v -> listener.onBannerClose(info));
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
            listener.onBannerShow(info);
        });
    }
}
