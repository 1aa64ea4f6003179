/*
 * Static reads of an AdData's config flags: whether the ad has a bubble, and whether that bubble
 * is switched off for now.
 */
package com.belrenor.rule;

import com.belrenor.model.AdData;

/**
 * The rules read from an ad's config.
 */
public final class AdRules {

    private AdRules() {
    }

    public static boolean isBubbleEnabled(AdData adData) {
        return adData.config.bubble;
    }

    public static boolean isBubbleSuppressed(AdData adData) {
        return adData.config.suppressBubble;
    }
}
