/*
 * Shows a customer-contact string. The string is read from the "contract" preference or, when that
 * is empty, fetched from the game settings API and then cached under the same key. The fetch is
 * posted to the main looper with a 20 ms delay, and its listener writes straight into
 * playerContactTV. Long-pressing the text copies it to the clipboard, and the confirm button just
 * closes the dialog.
 */
package com.sdk.a3rd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.GameSettingVO;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

public class KFDialog extends Dialog {
    private TextView playerContactTV;
    private Context context;
    private TextView confirmBtn;

    class FetchContactRunnable implements Runnable {
        public void run() {
            // Runs on the main thread, because it was posted through a Handler on the main looper.
            ApiServiceImpl.getInstance().getGameSetting(KFDialog.this.context, new GameSettingListener());
        }

        class GameSettingListener implements HttpListener {
            public void onSuccess(Object o) {
                GameSettingVO gameSettingVO = (GameSettingVO) o;
                // An empty contact from the server is ignored, so neither the view nor the cache
                // changes and the next open fetches again.
                if (CommonUtil.isStringEmpty(gameSettingVO.getContract()))
                    return;
                KFDialog.this.playerContactTV.setText(gameSettingVO.getContract());
                PreferenceService.getInstance().putString("contract", gameSettingVO.getContract());
            }

            /**
             * Failures are silent; the view stays blank, and with nothing cached the next open
             * tries again.
             */
            public void onFail(String message) {
            }
        }
    }

    class KFConfirmClickListener implements View.OnClickListener {
        public void onClick(View v) {
            KFDialog.this.dismiss();
        }
    }

    class ContactLongClickListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            String contact = KFDialog.this.playerContactTV.getText().toString();
            // Both branches return true, consuming the long press; an empty field copies nothing.
            if (CommonUtil.isStringEmpty(contact)) {
                return true;
            }
            CommonUtil.copyClipboard(KFDialog.this.context, "player_clip", contact);
            ToastUtil.toast(KFDialog.this.context, "已复制到剪切板");
            return true;
        }
    }

    public KFDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_kf);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.playerContactTV = findViewById(R.id.playerContactTV);
        this.playerContactTV.setOnLongClickListener(new ContactLongClickListener());

        // Cache first: any non-empty stored value skips the network call, so a changed contact on
        // the server is not fetched while this key holds a value.
        String contactStr = PreferenceService.getInstance().getString("contract");
        if (CommonUtil.isStringEmpty(contactStr)) {
            (new Handler(Looper.getMainLooper())).postDelayed(new FetchContactRunnable(), 20L);
        } else {
            this.playerContactTV.setText(contactStr);
        }
        this.confirmBtn = findViewById(R.id.confirmBtn);
        this.confirmBtn.setOnClickListener(new KFConfirmClickListener());
    }
}
