// Stand-in for the TaKu (AnyThink) ad SDK: no ad network here; ads load at once and show placeholders.
package com.anythink.core.api;

import java.util.UUID;

/** One impression: the placement it was loaded for, its format and the (single) network's values. */
public class ATAdInfo {
    private final String placementId;
    private final String format;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getFormat() {
        return format;
    }

    public String getShowId() {
        return showId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public int getAdSourceAdType() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 1.0;
    }

    public String getCurrency() {
        return "CNY";
    }

    public int getBidType() {
        return 0;
    }

    @Override
    public String toString() {
        return format + " " + placementId + " " + showId;
    }
}
