/*
 * Holds the outcome of an identity check as a result code and a message.
 */
package com.sdk.a3rd.api.vo.results;

public class IdIdentifyResultVO {
    /**
     * 鉴权结果消息
     */
    private String authMessage;
    /**
     * 鉴权结果代码
     */
    private String authResultCode;

    public String getAuthMessage() {
        return authMessage;
    }
    /**
     * The code is a String, so callers compare it as text rather than as a number.
     */
    public String getAuthResultCode() {
        return authResultCode;
    }

    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }
    public void setAuthResultCode(String authResultCode) {
        this.authResultCode = authResultCode;
    }
}
