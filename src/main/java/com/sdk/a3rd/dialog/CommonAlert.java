/*
 * Shows a generic alert with a title, optional content, a confirm button and an optional cancel
 * button. Each button first calls the matching CommonAlertCallBack method and then dismisses. The
 * back key cannot close it, so the buttons are the way out.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xc.mm.R;

public class CommonAlert extends Dialog {
    TextView tipContentTV;
    TextView tipTitleTV;
    TextView tipCancelBtn;
    TextView tipConfirmBtn;
    String tipTitle;
    String tipContent;
    CommonAlertCallBack commonAlertCallBack;
    /**
     * When false the cancel button is hidden, leaving confirm as the single exit.
     */
    boolean canCancel;

    class CommonAlertCancelClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The callback must be non-null; it runs before the dialog is dismissed.
            CommonAlert.this.commonAlertCallBack.onCancel();
            CommonAlert.this.dismiss();
        }
    }

    class CommonAlertConfirmClickListener implements View.OnClickListener {
        public void onClick(View v) {
            CommonAlert.this.commonAlertCallBack.onConfirm();
            CommonAlert.this.dismiss();
        }
    }

    public interface CommonAlertCallBack {
        void onCancel();

        void onConfirm();
    }

    public CommonAlert(Context context, String tipTitle, String tipContent, CommonAlertCallBack commonAlertCallBack, boolean canCancel) {
        super(context);
        this.tipTitle = tipTitle;
        this.tipContent = tipContent;
        this.commonAlertCallBack = commonAlertCallBack;
        this.canCancel = canCancel;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tip_common);

        this.tipTitleTV = findViewById(R.id.tipTitleTV);
        this.tipContentTV = findViewById(R.id.tipContentTV);
        this.tipCancelBtn = findViewById(R.id.tipCancelBtn);
        this.tipConfirmBtn = findViewById(R.id.tipConfirmBtn);

        // The title is set as given, with no empty check, unlike the content below.
        this.tipTitleTV.setText(this.tipTitle);

        // A null or empty content hides the content view.
        if (this.tipContent == null || this.tipContent.isEmpty()) {
            this.tipContentTV.setVisibility(View.GONE);
        } else {
            this.tipContentTV.setText(this.tipContent);
        }
        if (!this.canCancel) {
            this.tipCancelBtn.setVisibility(View.GONE);
        }
        this.tipConfirmBtn.setOnClickListener(new CommonAlertConfirmClickListener());
        this.tipCancelBtn.setOnClickListener(new CommonAlertCancelClickListener());
        // Applied last and regardless of canCancel, so the back key is ignored even when the
        // cancel button is visible; canCancel only controls that button.
        setCancelable(false);
    }
}
