/*
 * Splash ad outcomes: success with the view to display, failure, and finish.
 */
package com.sdk.a3rd.ad.listener;

import android.view.View;

public interface AdSplashShowProxy {

    /**
     * 开屏广告展示成功
     */
    void splashPlaySuccessCallFunc(View v);
    void splashPlayFailCallFunc();
    void splashPlayFinishCallFunc();
}
