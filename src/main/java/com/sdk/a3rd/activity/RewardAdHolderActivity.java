/*
 * Looks up the reward-video config, shows a loading dialog and plays the ad, then ends through
 * done, which hides the dialog, sets the result and finishes. With no config it finishes at once
 * with a toast and no result set, which the caller receives as RESULT_CANCELED.
 */
package com.sdk.a3rd.activity;

import android.os.Bundle;

import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.proxy.RewardVideoAdProxy;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

/**
 * Plays one reward video for the account page: RESULT_OK after the ad closes, cancelled when it
 * fails or is skipped.
 */
public class RewardAdHolderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_ad_holder_activity);
        AppAdMultiConfigVO configVO = MultiAdConfig.getAdConfigByType(Enums.AdType.REWARD_VIDEO.getCode(), 1);
        if (configVO == null) {
            ToastUtil.toast(this, "激励视频广告未配置");
            finish();
            return;
        }
        showLoading("正在加载广告");
        // A load success only hides the dialog; the activity stays open until a close, failure or
        // skip callback.
        TaKuSdk.playRewardAd(this, configVO, new HolderRewardListener());
    }

    private void done(int resultCode) {
        hideLoading();
        setResult(resultCode);
        finish();
    }

    class HolderRewardListener implements RewardVideoAdProxy {
        @Override
        public void rewardVideoLoadSuccessCallFunc() {
            hideLoading();
        }

        @Override
        public void rewardVideoLoadFailCallFunc() {
            done(RESULT_CANCELED);
        }

        /**
         * Nothing is set here: the result comes only from the close callback, whatever the
         * rewarded flag says.
         */
        @Override
        public void rewardVideoPlaySuccessFunc(boolean rewarded, AdInfoVO adInfoVO) {
        }

        @Override
        public void rewardVideoPlayFailFunc() {
            done(RESULT_CANCELED);
        }

        @Override
        public void rewardVideoSkipCallFunc() {
            done(RESULT_CANCELED);
        }

        @Override
        public void rewardVideoCloseFunc() {
            done(RESULT_OK);
        }
    }
}
