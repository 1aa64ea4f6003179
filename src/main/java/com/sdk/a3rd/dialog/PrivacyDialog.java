/*
 * Shows a privacy-consent dialog that closes only through its agree or refuse button. A Builder
 * supplies the host activity, a ProtocolResult whose HTML content is shown, and an optional
 * PrivacyCallback. onCreate wires both buttons and renders the text, turning each 《name》
 * occurrence of every listed protocol into a link that opens a web page. show then sizes the
 * window from the display. Agreeing stores a flag in shared preferences and notifies the callback,
 * while refusing finishes the host activity.
 */
package com.sdk.a3rd.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sdk.a3rd.privacy.PrivacyCallback;
import com.sdk.a3rd.privacy.ProtocolInfo;
import com.sdk.a3rd.privacy.ProtocolResult;
import com.xc.mm.R;

public class PrivacyDialog extends AlertDialog {

    private final Activity activity;
    private final ProtocolResult protocolResult;
    private final PrivacyCallback callback;

    /**
     * Reached only through Builder.build, and fields are copied without checks. The builder's
     * activity must be set because the superclass constructor takes it as the context.
     */
    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.protocolResult = builder.result;
        this.callback = builder.callback;
    }

    /**
     * Parses the content as HTML, then copies it into a SpannableString so that link spans can be
     * added for each protocol before it becomes the view's final text.
     */
    private void initContentTv() {
        TextView contentTv = findViewById(R.id.content);
        // 原始文本无样式
        String content = this.protocolResult.getContent();
        // 需要加样式后的内容
        Spanned span = Html.fromHtml(content);
        contentTv.setText(span);
        // 处理部分文本的点击事件
        SpannableString styledText = new SpannableString(span);

        for (ProtocolInfo info : this.protocolResult.getProtocolList()) {
            setClickableSpan(styledText, info);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links render but
        // never fire. The transparent highlight hides the pressed tint.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setHighlightColor(Color.TRANSPARENT);
        contentTv.setText(styledText);
    }

    /**
     * Marks every non-overlapping occurrence of the bracketed name, resuming the search after each
     * match. For name A in 《A》和《A》 the spans cover 0 to 3 and 4 to 7; with no match, nothing is
     * added.
     */
    private void setClickableSpan(SpannableString styledText, ProtocolInfo protocolInfo) {
        String protocolName = "《" + protocolInfo.getName() + "》";   // 需要点击的文本内容
        String text = styledText.toString();
        int start = text.indexOf(protocolName);
        while (start >= 0) {
            int end = start + protocolName.length();
            PrivacyPolicyLinkSpan span = new PrivacyPolicyLinkSpan();
            styledText.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = text.indexOf(protocolName, end);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_layout);
        // The back key does not dismiss it, so only the two buttons close it.
        setCancelable(false);
        // 设置dialog背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button agreeBtn = findViewById(R.id.agree);
        Button refuseBtn = findViewById(R.id.refuse);
        agreeBtn.setOnClickListener(new PrivacyAgreeClickListener());
        refuseBtn.setOnClickListener(new PrivacyRefuseClickListener());
        initContentTv();
    }

    /**
     * Sizes the window after super.show(). Portrait takes 80% of the display width and 60% of its
     * height, so 1080 by 2400 gives 864 by 1440. Landscape bases both sides on the display height,
     * so 2400 by 1080 gives 864 by 972.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        Display d = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Configuration configuration = this.activity.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = (int) (d.getWidth() * 0.8);
            lp.height = (int) (d.getHeight() * 0.6);
        } else {
            lp.width = (int) (d.getHeight() * 0.8);
            lp.height = (int) (d.getHeight() * 0.9);
        }
        dialogWindow.setAttributes(lp);
        // Clearing this flag makes the window's input-method interaction follow its focusable
        // state again.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Each setter returns the builder for chaining. build does no validation, and the callback may
     * be left null.
     */
    public static final class Builder {
        private Activity activity;
        private ProtocolResult result;
        private PrivacyCallback callback;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder protocolResult(ProtocolResult result) {
            this.result = result;
            return this;
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }

    /**
     * Every span, whichever protocol it matched, opens the same fixed page through an ACTION_VIEW
     * intent started from the host activity.
     */
    class PrivacyPolicyLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Uri uri = Uri.parse("https://oss.example/system/%E6%88%91%E6%89%8D%E6%98%AF%E6%9E%AA%E7%8E%8B-%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html\n");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * Closes the dialog and finishes the host activity without writing the agreement flag.
     */
    class PrivacyRefuseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PrivacyDialog.this.dismiss();
            activity.finish();
        }
    }

    /**
     * Dismisses first, then records privacy_agree as true in the private sp_privacy preferences,
     * which apply writes in the background. The callback runs only if one was given.
     */
    class PrivacyAgreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PrivacyDialog.this.dismiss();
            SharedPreferences preferences = PrivacyDialog.this.activity.getSharedPreferences("sp_privacy", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("privacy_agree", true).apply();
            if (PrivacyDialog.this.callback != null) {
                PrivacyDialog.this.callback.onAgree();
            }
        }
    }
}
