/*
 * Non-cancelable progress dialog sized to 130 by 130 dp, with an optional message. showLoading and
 * hideLoading check isShowing, so repeated calls do nothing instead of showing again or dismissing
 * twice.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sdk.a3rd.util.ScreenUtils;
import com.xc.mm.R;

public class LoadingDialog extends Dialog {
    private String title;


    public LoadingDialog(Context context, String title) {
        super(context, R.style.loginlib_loading_dialog);
        this.title = title;
    }

    public void hideLoading() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.getContext(), R.layout.loginlib_dialog_loading, null);
        this.setContentView(view);
        TextView tv_message = view.findViewById(R.id.tv_message);
        // A null title keeps tv_message at the layout's visibility. Any non-null title, even an
        // empty one, makes it visible.
        if (this.title != null) {
            tv_message.setText(this.title);
            tv_message.setVisibility(View.VISIBLE);
        }

        this.setCancelable(false);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // dp2px converts 130 dp to pixels for the current density, so the box keeps the same
        // physical size across screens.
        params.width = ScreenUtils.dp2px(this.getContext(), 130.0F);
        params.height = ScreenUtils.dp2px(this.getContext(), 130.0F);
        this.getWindow().setAttributes(params);
    }

    public void showLoading() {
        if (this.isShowing()) {
            return;
        }
        this.show();
    }
}
