/*
 * Base request fields plus one nested AdInfoVO, stored by reference.
 */
package com.sdk.a3rd.api.vo.params;

public class YbRewardParamVO extends BaseParamVO {
    private AdInfoVO adInfoVO;

    public AdInfoVO getAdInfoVO() {
        return adInfoVO;
    }

    public void setAdInfoVO(AdInfoVO adInfoVO) {
        this.adInfoVO = adInfoVO;
    }
}
