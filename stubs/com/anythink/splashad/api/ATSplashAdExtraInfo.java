// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
