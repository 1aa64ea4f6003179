/*
 * Callbacks a reward video reports: completion with whether the reward was earned plus its ad
 * info, skip, play failure and close.
 */
package com.sdk.a3rd.ad.listener;

import com.sdk.a3rd.api.vo.params.AdInfoVO;

public interface AdRewardVideoShowProxy {

    /**
     * 播放奖励广告完成的回调函数
     * @param adInfoVO 奖励广告对应信息
     */
    void rewardVideoPlaySuccessFunc(boolean rewardSuccess, AdInfoVO adInfoVO);

    void rewardVideoSkipCallFunc();

    void rewardVideoPlayFailFunc();

    void rewardVideoCloseFunc();
}
