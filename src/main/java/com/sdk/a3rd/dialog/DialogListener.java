/*
 * Callback pair that dialogs use to report that the user finished (onConfirm) or backed out
 * (onCancel).
 */
package com.sdk.a3rd.dialog;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
