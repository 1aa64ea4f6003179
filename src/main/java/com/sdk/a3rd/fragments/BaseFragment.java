package com.sdk.a3rd.fragments;

import androidx.fragment.app.Fragment;

import com.sdk.a3rd.dialog.LoadingDialog;

/**
 * Base of the record pages: a loading dialog over the hosting activity.
 */
public class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), null);
        }
        loadingDialog.showLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }
}
