/*
 * Decides whether the privacy agreement must be shown, and shows protocol pages on request. check
 * reads the privacy_agree flag from the sp_privacy preferences and calls onAgree straight away
 * when it is set; otherwise it asks callPrivacyInfo for the first-launch protocol through
 * FirstProtocolCallback. callPrivacyInfo routes a status to one method of the given
 * ProtocolRequestCallback, and that callback decides what the user sees: FirstProtocolCallback
 * shows PrivacyDialog, while ProtocolPageCallback opens ProtocolActivity or a toast. All UI work
 * goes through the activity passed to the constructor.
 */
package com.sdk.a3rd.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.sdk.a3rd.activity.ProtocolActivity;
import com.sdk.a3rd.dialog.PrivacyDialog;

import java.util.Random;

public class Privacy {
  private final Activity activity;

  /**
   * Preference key and file name shared by check and onProtocolClose; both must match for a stored
   * agreement to be found.
   */
  public static final String PRIVACY_AGREE = "privacy_agree";
  public static final String SP_PRIVACY = "sp_privacy";

  public Privacy(Activity activity) {
    this.activity = activity;
  }


  /**
   * Routes one status to the callback: 0 delivers a ProtocolResult built for the callback's own
   * type, 1 is a request failure, 2 means the protocol switch is off, and anything else reports an
   * unknown error with the status as its code.
   */
  public void callPrivacyInfo(ProtocolRequestCallback protocolRequestCallback, boolean failRetry) {
    int status = new Random().nextInt(1);
    switch (status) {
      case 0:
        // 成功，无论是否有配置了协议内容
        protocolRequestCallback.onCallbackProtocolResult(ProtocolResult.obtain(protocolRequestCallback.getProtocolType()));
        break;
      case 1:
        // 请求失败
        if (failRetry) {
          // With failRetry the failure goes to handleFail with retry set; without it the
          // callback's onFail receives the status as its code.
          handleFail(protocolRequestCallback, "协议请求失败", true);
        } else {
          protocolRequestCallback.onFail(status, "协议请求失败");
        }
        break;
      case 2:
        protocolRequestCallback.onProtocolClose();
        break;
      default:
        protocolRequestCallback.onFail(status, "未知错误");
        break;
    }
  }


  /**
   * With retry the message and callback are posted to the UI thread as a RetryProtocolRunnable;
   * without it onFail is called at once with code -1.
   */
  private void handleFail(ProtocolRequestCallback protocolRequestCallback, String tip, boolean retry) {
    if (retry) {
      //如果是需要重试的，则通过runOnUiThread调用
      activity.runOnUiThread(new RetryProtocolRunnable(tip, protocolRequestCallback));
    } else {
      protocolRequestCallback.onFail(-1, tip);
    }
  }

  /**
   * 检测是否需要显示协议
   *
   * @param privacyCallback 同意协议后的回调
   */
  public void check(PrivacyCallback privacyCallback) {
    // A missing preference reads as false, so a fresh install takes the request path.
    SharedPreferences sp = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
    boolean privacyAgreed = sp.getBoolean(PRIVACY_AGREE, false);
    if (privacyAgreed) {
      privacyCallback.onAgree();
    } else {
      // 第一次，请求 首页协议弹窗内容
      callPrivacyInfo(new FirstProtocolCallback(privacyCallback), true);
    }
  }

  /**
   * 显示协议内容
   *
   * @param type 协议类型
   */
  public void showProtocol(String type) {
    // No retry here: a failure reaches ProtocolPageCallback.onFail, which shows a toast.
    callPrivacyInfo(new ProtocolPageCallback(type), false);
  }

  class RetryProtocolRunnable implements Runnable {

    final String message;
    final ProtocolRequestCallback callback;

    RetryProtocolRunnable(String message, ProtocolRequestCallback callback) {
      this.message = message;
      this.callback = callback;
    }

    @Override
    public void run() {

    }

    /**
     * Re-issues the request for the same callback with retry still on, so a later failure can
     * again go to handleFail.
     */
    class RetryClickListener implements DialogInterface.OnClickListener {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        callPrivacyInfo(callback, true);
      }
    }
  }

  class FirstProtocolCallback implements ProtocolRequestCallback {

    /**
     * Agreement callback handed on to PrivacyDialog, or called directly when the protocol switch
     * is off.
     */
    final PrivacyCallback privacyCallback;

    FirstProtocolCallback(PrivacyCallback privacyCallback) {
      this.privacyCallback = privacyCallback;
    }

    @Override
    public String getProtocolType() {
      return ProtocolInfo.TYPE_FIRST;
    }

    @Override
    public void onFail(int code, String errorMsg) {
      // 第一次的协议请求，失败不回调
    }

    @Override
    public void onProtocolClose() {
      // 协议开关未打开
      SharedPreferences sp = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
      // The agreement is persisted with apply before onAgree, so later check calls find the flag
      // and skip the request.
      sp.edit().putBoolean(PRIVACY_AGREE, true).apply();
      privacyCallback.onAgree();
    }


    @Override
    public void onCallbackProtocolResult(ProtocolResult protocolResult) {
      // 第一次，无论有没有配置协议都弹窗
      activity.runOnUiThread(new ShowPrivacyDialogRunnable(protocolResult));
    }

    class ShowPrivacyDialogRunnable implements Runnable {

      final ProtocolResult protocolResult;

      ShowPrivacyDialogRunnable(ProtocolResult protocolResult) {
        this.protocolResult = protocolResult;
      }

      @Override
      public void run() {
        PrivacyDialog mPrivacyDialog = new PrivacyDialog.Builder()
                .activity(activity)
                .protocolResult(protocolResult)
                .callback(privacyCallback)
                .build();

        mPrivacyDialog.show();
      }
    }
  }

  class ProtocolPageCallback implements ProtocolRequestCallback {

    final String protocolType;

    ProtocolPageCallback(String protocolType) {
      this.protocolType = protocolType;
    }

    @Override
    public String getProtocolType() {
      return protocolType;
    }

    @Override
    public void onFail(int code, String errorMsg) {
      Toast.makeText(activity, "协议请求失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProtocolClose() {
      Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCallbackProtocolResult(ProtocolResult protocolResult) {
      // A null result, or one with empty content, counts as no protocol for that type and shows a
      // toast naming the type instead of opening a page.
      if (protocolResult == null || TextUtils.isEmpty(protocolResult.getContent())) {
        Toast.makeText(activity, "无对应类型的协议:" + protocolType, Toast.LENGTH_LONG).show();
      } else {
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra("title", protocolResult.getName());
        intent.putExtra("content", protocolResult.getContent());
        activity.startActivity(intent);
      }
    }
  }
}
