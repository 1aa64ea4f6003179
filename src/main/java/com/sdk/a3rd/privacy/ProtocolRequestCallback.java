package com.sdk.a3rd.privacy;

public interface ProtocolRequestCallback {
  /**
   * Type string passed to ProtocolResult.obtain when the request succeeds.
   */
  String getProtocolType();

  /**
   * 回调结果
   *
   * @param protocolResult 协议内容
   */
  void onCallbackProtocolResult(ProtocolResult protocolResult);

  /**
   * 失败
   *
   * @param code     错误码
   * @param errorMsg 错误信息
   */
  void onFail(int code, String errorMsg);

  /**
   * 协议开关未打开
   */
  void onProtocolClose();
}
