/*
 * Callbacks a banner ad reports through: its view on success, failure, ad info when shown, and
 * close.
 */
package com.sdk.a3rd.ad.listener;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public interface AdBannerShowListener {

    /**
     * 展示成功
     */
    void bannerShowSuccessCallFunc(View bannerView);

    void bannerShowFailCallFunc();

    void onShow(ATAdInfo entity);

    void onClose();
}
