/*
 * Callbacks through which a reward video ad reports loading, playback result with reward flag,
 * skip and close.
 */
package com.sdk.a3rd.proxy;

import com.sdk.a3rd.api.vo.params.AdInfoVO;

public interface RewardVideoAdProxy {

    void rewardVideoLoadSuccessCallFunc();

    void rewardVideoLoadFailCallFunc();

    void rewardVideoPlaySuccessFunc(boolean rewarded, AdInfoVO adInfoVO);

    void rewardVideoPlayFailFunc();

    void rewardVideoSkipCallFunc();

    void rewardVideoCloseFunc();

}
