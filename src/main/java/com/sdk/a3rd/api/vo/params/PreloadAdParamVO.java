/*
 * Base request fields plus the placement ID of an ad to preload, stored unchecked.
 */
package com.sdk.a3rd.api.vo.params;

public class PreloadAdParamVO extends BaseParamVO{
    private String adPlacementId;

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }
}
