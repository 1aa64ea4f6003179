/*
 * Shows a version-update dialog filled from an AppVersionVO that can be closed only through its
 * own controls. onCreate binds the views and listeners, then initView fills in the title and
 * description and hides the cancel button for a forced update. Both the web link and the confirm
 * button call goDownloadUrl, which hands the APK URL to an app that can view it and leaves the
 * dialog open.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sdk.a3rd.api.vo.results.AppVersionVO;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

public class VersionUpdateDialog extends Dialog {

    /**
     * These views are assigned in onCreate, so they stay null until the dialog is first created.
     */
    private TextView tv_new_version;
    private TextView tv_remark;
    private TextView tv_web;
    private TextView tv_confirm;
    private TextView tv_cancel;

    private Context context;
    private AppVersionVO appVersionVO;

    public VersionUpdateDialog(Context context, AppVersionVO appVersionVO) {
        super(context);
        this.context = context;
        this.appVersionVO = appVersionVO;
    }

    /**
     * Opens the APK URL through an ACTION_VIEW intent. An empty URL only shows a toast, and if no
     * installed app resolves the intent, a toast asks for a browser. Any exception is logged and
     * its message is shown. The dialog is not dismissed here.
     */
    public void goDownloadUrl() {
        if (CommonUtil.isStringEmpty(appVersionVO.getApkUrl())) {
            ToastUtil.toast(context, "apk下载地址错误");
            return;
        }
        try {
            Uri uri = Uri.parse(appVersionVO.getApkUrl());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                LogUtils.error("onConfigurationChanged: " + intent.resolveActivity(context.getPackageManager()).getPackageName());
                context.startActivity(intent);
            } else {
                ToastUtil.toast(context, "请下载浏览器");
            }

        } catch (Exception e) {
            LogUtils.error("跳转失败： " + e.toString());
            ToastUtil.toast(context, e.getMessage());
        }

    }

    private void initView() {
        tv_new_version.setText("版本更新：" + appVersionVO.getVersionName());
        // An empty description leaves whatever text the layout gives the remark view.
        if (!CommonUtil.isStringEmpty(appVersionVO.getDescription())) {
            tv_remark.setText(appVersionVO.getDescription());
        }
        // Only the exact string 1 forces the update; any other value, null included, keeps cancel
        // visible.
        if ("1".equals(appVersionVO.getIsForceUpdate())) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        //点击灰色地方dialog不消失
        setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close it, so a forced update has no control that
        // dismisses it.
        setCancelable(false);

        // 设置dialog背景透明
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        tv_new_version = findViewById(R.id.tv_new_version);
        tv_remark = findViewById(R.id.tv_remark);
        tv_web = findViewById(R.id.tv_web);
        tv_web.setOnClickListener(new VersionWebClickListener());
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new VersionConfirmClickListener());

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new VersionCancelClickListener());
        // Runs last because it needs the views looked up above.
        initView();
    }

    class VersionWebClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            goDownloadUrl();
        }
    }

    class VersionConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            goDownloadUrl();
        }
    }

    /**
     * The only path that closes the dialog, and it is hidden for a forced update.
     */
    class VersionCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
