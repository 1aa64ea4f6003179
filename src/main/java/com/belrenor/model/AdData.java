package com.belrenor.model;

/**
 * An ad with the settings its config gives it.
 */
public class AdData {

    public final Config config = new Config();

    public static class Config {
        /** How long (ms) the bubble stays before it closes itself; 0 keeps it until it is tapped. */
        public int gap;
        /** The ad has a bubble. */
        public boolean bubble;
        /** The bubble is switched off for now, though the ad has one. */
        public boolean suppressBubble;
    }
}
