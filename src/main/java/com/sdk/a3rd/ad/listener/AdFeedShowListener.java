/*
 * Feed ad events: click, load failure or success, and show success with ad info or failure with a
 * message.
 */
package com.sdk.a3rd.ad.listener;

import com.anythink.core.api.ATAdInfo;

public interface AdFeedShowListener {
    void onAdClick();

    void onLoadFail();

    void onFeedLoadSuccess();

    void onFeedShowSuccess(ATAdInfo atAdInfo);

    void onFeedShowFail(String error);
}
