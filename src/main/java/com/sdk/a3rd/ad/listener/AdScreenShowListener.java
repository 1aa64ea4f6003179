/*
 * Screen ad events: loaded, shown with ad info, show failure with a message, and closed.
 */
package com.sdk.a3rd.ad.listener;

import com.anythink.core.api.ATAdInfo;

public interface AdScreenShowListener {
    void adScreenLoaded();
    void adScreenShow(ATAdInfo entity);
    void adScreenShowFail(String msg);
    void adScreenClose();
}
