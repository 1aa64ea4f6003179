/*
 * Callbacks reporting splash ad shown, loaded with its view, failed and finished.
 */
package com.sdk.a3rd.proxy;

import android.view.View;

public interface SplashAdProxy {


    void adSplashOnShow();

    void adSplashSuccessCallFunc(View viewLayout);

    void adSplashFailFunc();

    void adSplashFinishCallFunc();

}
