/*
 * Callbacks for a WeChat login result: a code on success, or an error.
 */
package com.sdk.a3rd.proxy;

public interface WeChatLoginProxy {

    void weChatLoginSuccess(String code);

    void weChatLoginFail(String error);

}
