// Stand-in for the Cocos engine's game activity: the engine and its game scene are not part of this
// project. It shows a plain surface where the engine would draw the game.
package com.cocos.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout surface = new FrameLayout(this);
        surface.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x5f));
        setContentView(surface);
    }
}
