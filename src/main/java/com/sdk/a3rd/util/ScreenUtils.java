/*
 * Converts dp to whole pixels by screen density, rounding half up (2 dp at density 1.5 gives 3.5,
 * so 3), and reads the screen width.
 */
package com.sdk.a3rd.util;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
