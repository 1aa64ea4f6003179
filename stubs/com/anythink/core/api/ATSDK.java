// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    static boolean debug;

    public static void setNetworkLogDebug(boolean debug) {
        ATSDK.debug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
        if (debug) Log.i("ATSDK", "init " + appId);
    }

    public static void start() {
        if (debug) Log.i("ATSDK", "start");
    }
}
