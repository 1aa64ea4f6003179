/*
 * Asks for a single text value and hands it to ClickListener.onSave. Saving with an empty field
 * shows a toast and keeps the dialog open, while a non-empty value is passed on and the dialog
 * closes. Closing with the back key is allowed, and then onSave is never called.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

public class CommonInputDialog extends Dialog {
    Context context;
    EditText inputET;
    ClickListener clickListener;
    TextView saveInputBtn;

    class CommonInputSaveClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String value = CommonInputDialog.this.inputET.getText().toString();
            // Emptiness is judged by CommonUtil.isStringEmpty. The raw text is what onSave
            // receives, and nothing here trims it.
            if (CommonUtil.isStringEmpty(value)) {
                ToastUtil.toast(CommonInputDialog.this.context, "请输入数值");
            } else {
                CommonInputDialog.this.clickListener.onSave(value);
                CommonInputDialog.this.dismiss();
            }
        }
    }

    public interface ClickListener {
        void onSave(String value);
    }

    public CommonInputDialog(Context context, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.input_common);

        this.inputET = findViewById(R.id.inputET);
        this.saveInputBtn = findViewById(R.id.saveInputBtn);

        this.saveInputBtn.setOnClickListener(new CommonInputSaveClickListener());
        setCancelable(true);
    }
}
