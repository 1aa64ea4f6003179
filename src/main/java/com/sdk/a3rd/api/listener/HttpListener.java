/*
 * Callback for a request's outcome; T is chosen per call, not per listener.
 */
package com.sdk.a3rd.api.listener;

public interface HttpListener {
    <T>void onSuccess(T data);
    void onFail(String errorMsg);
}
