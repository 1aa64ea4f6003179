/*
 * Keeps a static reference to the application object so code without a Context can fetch it via
 * getContext.
 */
package com.xc.mm;

import android.app.Application;
import android.content.Context;

public class AdLibApplication extends Application {

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate runs; until then getContext returns null.
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
