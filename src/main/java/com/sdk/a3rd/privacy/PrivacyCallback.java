/*
 * Agreement listener that Privacy.check notifies through onAgree.
 */
package com.sdk.a3rd.privacy;

public interface PrivacyCallback {
  /**
   * 同意协议
   */
  void onAgree();
}
