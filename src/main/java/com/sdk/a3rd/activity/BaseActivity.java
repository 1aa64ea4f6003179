package com.sdk.a3rd.activity;

import androidx.fragment.app.FragmentActivity;

import com.sdk.a3rd.dialog.LoadingDialog;

/**
 * Base of the app's pages: a loading dialog with a message.
 */
public class BaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    // The message is set when the dialog is built, so each call builds a new one.
    public void showLoading(String title) {
        hideLoading();
        loadingDialog = new LoadingDialog(this, title);
        loadingDialog.showLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }
}
