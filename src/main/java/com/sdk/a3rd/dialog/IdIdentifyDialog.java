/*
 * Collects a real name and an ID card number and sends them through ApiServiceImpl.getIdIdentify,
 * but only when both fields are non-empty. The reply's auth result code is compared with
 * Enums.AuthIdCode.SUCCESS. On a match the listener gets onConfirm and the dialog closes;
 * otherwise the server's message appears in authErrorTV and the user can retry. Back and outside
 * taps are disabled, so the user leaves through a successful submit or the cancel button, which
 * reports onCancel.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.IdIdentifyParamVO;
import com.sdk.a3rd.api.vo.results.IdIdentifyResultVO;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

//实名认证
public class IdIdentifyDialog extends Dialog {
    private TextView cancelBtn;
    private Context context;
    private DialogListener dialogListener;
    /**
     * Shows the message of the last rejected check; it is cleared before each new request.
     */
    private TextView authErrorTV;
    private EditText realnameET;
    private EditText idCardET;
    private TextView submitBtn;

    public IdIdentifyDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.dialogListener = dialogListener;
    }

    class IdIdentifyCancelClickListener implements View.OnClickListener {
        public void onClick(View v) {
            IdIdentifyDialog.this.dismiss();
            IdIdentifyDialog.this.dialogListener.onCancel();
        }
    }

    class IdAuthResultListener implements HttpListener {
        public void onSuccess(Object o) {
            IdIdentifyResultVO identifyResultVO = (IdIdentifyResultVO) o;
            String authMessage = identifyResultVO.getAuthMessage();
            // A successful HTTP call can still be a failed check. Only the SUCCESS code counts,
            // and any other code, including null, leaves the dialog open with the message shown.
            if (!Enums.AuthIdCode.SUCCESS.getCode().equals(identifyResultVO.getAuthResultCode())) {
                IdIdentifyDialog.this.authErrorTV.setText(authMessage);
                return;
            }
            // Here onConfirm runs before dismiss, the reverse of the order on the cancel path.
            IdIdentifyDialog.this.dialogListener.onConfirm();
            IdIdentifyDialog.this.dismiss();
        }

        /**
         * A transport failure is logged and toasted, and authErrorTV stays as sendIdAuth cleared
         * it.
         */
        public void onFail(String message) {
            LogUtils.error("sendIdAuth", "sendIdAuth:" + message);
            ToastUtil.toast(IdIdentifyDialog.this.context, message);
        }
    }


    class IdIdentifySubmitClickListener implements View.OnClickListener {
        public void onClick(View v) {
            IdIdentifyDialog.this.sendIdAuth();
        }
    }

    /**
     * The name is checked first, so with both fields empty only the name toast appears. No format
     * check is applied to the ID number here.
     */
    public void sendIdAuth() {
        String realname = this.realnameET.getText().toString();
        if (CommonUtil.isStringEmpty(realname)) {
            ToastUtil.toast(this.context, "请填写真实姓名");
            return;
        }
        String idcard = this.idCardET.getText().toString();
        if (CommonUtil.isStringEmpty(idcard)) {
            ToastUtil.toast(this.context, "请填写身份证号码");
            return;
        }
        // Clears the old error before sending, so a stale rejection is not shown alongside the new
        // attempt.
        this.authErrorTV.setText("");

        IdIdentifyParamVO idIdentifyParamVO = new IdIdentifyParamVO();
        idIdentifyParamVO.setName(realname);
        idIdentifyParamVO.setIdCard(idcard);
        ApiServiceImpl.getInstance().getIdIdentify(this.context, idIdentifyParamVO, new IdAuthResultListener());
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_id_identify);
        setCanceledOnTouchOutside(false);
        // Set together with the line above, so neither back nor outside taps can skip the cancel
        // listener.
        setCancelable(false);
        this.authErrorTV = findViewById(R.id.authErrorTV);
        this.realnameET = findViewById(R.id.realnameET);
        this.idCardET = findViewById(R.id.idCardET);
        this.cancelBtn = findViewById(R.id.cancelBtn);
        this.cancelBtn.setOnClickListener(new IdIdentifyCancelClickListener());
        this.submitBtn = findViewById(R.id.submitBtn);
        this.submitBtn.setOnClickListener(new IdIdentifySubmitClickListener());
    }
}
