/*
 * Shows a title and an HTML body passed in the starting Intent, with a back button that closes the
 * page.
 */
package com.sdk.a3rd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.xc.mm.R;

/**
 * 协议界面: shows the extras "title" and "content" (HTML).
 */
public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views used below are looked up in this layout, so it must contain the ids
        // txt_top_title, content and image_return.
        setContentView(R.layout.acticity_agreement_layout);
        ((TextView) findViewById(R.id.txt_top_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(
                HtmlCompat.fromHtml(getIntent().getStringExtra("content"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The return image only finishes this activity and sends no result back to the caller.
        findViewById(R.id.image_return).setOnClickListener(new ReturnClickListener());
    }

    class ReturnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
