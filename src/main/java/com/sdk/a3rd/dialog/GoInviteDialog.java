/*
 * Shows the user's invite code and a QR image built from the constructor's qrCode string, with
 * share and save actions. Both actions close the dialog and then hand off to InviteDialogListener.
 * Save first renders the con_layout_bg view into a Bitmap with MediaUtil, so the caller receives
 * an image of that view. The invite code text comes from the cached UserInfoVO, not from qrCode.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.util.MediaUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.QRCodeUtil;
import com.xc.mm.R;

public class GoInviteDialog extends Dialog {
    private RelativeLayout conLayoutBg;
    private Context context;
    private ImageView imgQr;
    /**
     * Text encoded into the QR image; it is not displayed as text.
     */
    private String qrCode;
    private InviteDialogListener inviteDialogListener;
    private TextView myInviteCodeTV;
    private TextView tvSave;
    private TextView tvShare;

    class GoInviteShareClickListener implements View.OnClickListener {
        public void onClick(View v) {
            GoInviteDialog.this.dismiss();
            GoInviteDialog.this.inviteDialogListener.shareItemClick();
        }
    }

    class GoInviteSaveClickListener implements View.OnClickListener {
        public void onClick(View v) {
            GoInviteDialog.this.dismiss();
            // conLayoutBg is assigned in onCreate, so this listener relies on the dialog having
            // been created.
            Bitmap bitmap = MediaUtil.getViewBitmap(GoInviteDialog.this.conLayoutBg);
            GoInviteDialog.this.inviteDialogListener.saveItemClick(bitmap);
        }
    }

    public interface InviteDialogListener {
        void shareItemClick();

        void saveItemClick(Bitmap bitmap);
    }

    public GoInviteDialog(Context context, String qrCode, InviteDialogListener inviteDialogListener) {
        super(context);
        this.context = context;
        this.qrCode = qrCode;
        this.inviteDialogListener = inviteDialogListener;
    }

    /**
     * Encodes qrCode as a 200 by 200 black-on-white bitmap, and Glide loads the finished Bitmap
     * into imgQr. When QRCodeUtil returns null, the ImageView keeps whatever the layout gives it.
     */
    private void initQrImg() {
        Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(this.qrCode, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        if (qrBitmap != null) {
            Glide.with(this.context).load(qrBitmap).into(this.imgQr);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_go_invite);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.imgQr = findViewById(R.id.img_qr);
        this.myInviteCodeTV = findViewById(R.id.myInviteCodeTV);
        // Reads the cached profile on each create; the code expects a stored user to be present.
        UserInfoVO userInfoVO = PreferenceService.getInstance().getUserInfo();
        this.myInviteCodeTV.setText("我的邀请码：" + userInfoVO.getInviteCode());
        initQrImg();

        this.tvShare = findViewById(R.id.tv_share);
        this.tvShare.setOnClickListener(new GoInviteShareClickListener());
        this.tvSave = findViewById(R.id.tv_save);
        this.conLayoutBg = findViewById(R.id.con_layout_bg);
        this.tvSave.setOnClickListener(new GoInviteSaveClickListener());
    }
}
