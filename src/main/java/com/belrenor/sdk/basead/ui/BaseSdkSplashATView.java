package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The splash ad's view. The bubble of a BubbleDelayTask is shown inside it.
 */
public class BaseSdkSplashATView extends FrameLayout {

    public BaseSdkSplashATView(Context context) {
        super(context);
    }
}
