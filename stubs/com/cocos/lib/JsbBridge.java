// Stand-in for the Cocos engine's script bridge: there are no game scripts here, so each call that
// the native side sends to them is logged under the tag "JsbBridge".
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {

    public static void sendToScript(String name, String arg) {
        Log.i("JsbBridge", name + "(" + arg + ")");
    }
}
