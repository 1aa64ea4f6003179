/*
 * Shows a money amount with a claim button. Tapping the button dismisses the dialog and, if a
 * listener was supplied through the two-argument showDialog, calls onConfirm. The amount is
 * written after show(), because show() runs onCreate the first time, and that is when the views
 * are found.
 */
package com.sdk.a3rd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xc.mm.R;

public class OpenResultDialog extends Dialog implements View.OnClickListener {
    private TextView tvMoney;
    private DialogListener dialogListener;

    private Activity dialogContext;
    private FrameLayout frameLayoutAd;

    public OpenResultDialog(Activity context) {
        super(context);
        dialogContext = context;
    }

    @Override
    public void onClick(View v) {
        dismiss();

        if (dialogListener != null) {
            dialogListener.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_result);
        setCanceledOnTouchOutside(false);
        // Back can close it but outside taps cannot; closing with back calls no listener.
        setCancelable(true);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        tvMoney = findViewById(R.id.tv_money);
        TextView tvImmediateClaim = findViewById(R.id.tv_immediate_claim);
        if (tvImmediateClaim != null) {
            tvImmediateClaim.setOnClickListener(this);
        }

        frameLayoutAd = findViewById(R.id.fl_ad);
    }

    public void showDialog(String money) {
        show();
        // Looks up tvMoney again if it is still null after show().
        if (tvMoney == null) tvMoney = findViewById(R.id.tv_money);
        if (tvMoney != null) tvMoney.setText(money);
    }

    public void showDialog(String money, DialogListener dialogListener) {
        show();
        if (tvMoney == null) tvMoney = findViewById(R.id.tv_money);
        if (tvMoney != null) tvMoney.setText(money);
        // The listener is assigned after show(). A later call to the one-argument showDialog keeps
        // the previously set listener.
        this.dialogListener = dialogListener;
    }
}
