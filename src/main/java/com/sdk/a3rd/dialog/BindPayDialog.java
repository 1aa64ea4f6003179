/*
 * Shows a dialog for linking an Alipay account. The account and name fields are prefilled from the
 * constructor values, and the confirm button sends both through ApiServiceImpl.bindAliLoginId. On
 * success the callback writes the submitted values into the cached UserInfoVO, saves it, closes
 * the dialog and then calls DialogListener.onConfirm. On failure it only shows a toast with the
 * server message and leaves the dialog open for another try.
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
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.BindAliLoginIdParamVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

//绑定支付宝
public class BindPayDialog extends Dialog {
    private TextView cancelBtn;
    private TextView confirmBtn;
    /**
     * Initial values for the two input fields; a null or empty value leaves the field blank. They
     * are not updated from the user's edits, since the submitted values travel in
     * BindResultListener instead.
     */
    private String account;
    private String realName;
    private Context context;
    /**
     * Only onConfirm is ever called, and only after a successful bind; the cancel button dismisses
     * without notifying it.
     */
    private DialogListener dialogListener;
    private EditText etAccount;
    private EditText etName;

    public BindPayDialog(Context context, String account, String realName, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.account = account;
        this.realName = realName;
        this.dialogListener = dialogListener;
    }

    class BindPayCancelClickListener implements View.OnClickListener {
        public void onClick(View v) {
            BindPayDialog.this.dismiss();
        }
    }

    /**
     * Holds the exact account and name that were sent, so the saved profile matches the request
     * even if the fields are edited while the call is pending.
     */
    class BindResultListener implements HttpListener {
        final String account;
        final String realName;

        BindResultListener(String account, String realName) {
            this.account = account;
            this.realName = realName;
        }

        public void onSuccess(Object o) {
            ToastUtil.toast(BindPayDialog.this.context, "绑定成功");

            // Read-modify-write of the cached user: only the account and real name change, and
            // every other stored field keeps its value.
            UserInfoVO userInfoVO = PreferenceService.getInstance().getUserInfo();
            userInfoVO.setAliAccount(this.account);
            userInfoVO.setRealName(this.realName);
            PreferenceService.getInstance().saveUser(userInfoVO);
            // Dismiss comes before onConfirm, so the caller is notified after the dialog is
            // already closed.
            BindPayDialog.this.dismiss();
            BindPayDialog.this.dialogListener.onConfirm();
        }

        public void onFail(String message) {
            ToastUtil.toast(BindPayDialog.this.context, "绑定失败：" + message);
        }
    }

    class BindPayConfirmClickListener implements View.OnClickListener {
        public void onClick(View v) {
            BindPayDialog.this.bindAliPayAccount();
        }
    }


    /**
     * Only the account is required. The name may be empty and is sent as is; for example, account
     * "abc" with a blank name still calls the API with realName "".
     */
    public void bindAliPayAccount() {
        String inputAccount = this.etAccount.getText().toString();
        if (CommonUtil.isStringEmpty(inputAccount)) {
            ToastUtil.toast(this.context, "请填写支付宝账号");
            return;
        }
        String inputName = this.etName.getText().toString();
        BindAliLoginIdParamVO bindAliLoginIdParamVO = new BindAliLoginIdParamVO();
        bindAliLoginIdParamVO.setAliLoginId(inputAccount);
        bindAliLoginIdParamVO.setRealName(inputName);
        ApiServiceImpl.getInstance().bindAliLoginId(this.context, bindAliLoginIdParamVO, new BindResultListener(inputAccount, inputName));
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background hides the default dialog frame behind the layout.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_bind_pay);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The views are looked up here, so bindAliPayAccount depends on the dialog having been
        // shown at least once.
        this.etAccount = findViewById(R.id.et_account);
        if (!CommonUtil.isStringEmpty(this.account))
            etAccount.setText(this.account);
        this.etName = findViewById(R.id.et_name);
        if (!CommonUtil.isStringEmpty(this.realName))
            etName.setText(this.realName);
        this.cancelBtn = findViewById(R.id.tv_cancel);
        this.cancelBtn.setOnClickListener(new BindPayCancelClickListener());
        this.confirmBtn = findViewById(R.id.tv_bind);
        this.confirmBtn.setOnClickListener(new BindPayConfirmClickListener());
    }
}
