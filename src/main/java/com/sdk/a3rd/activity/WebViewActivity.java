/*
 * Shows a web page inside the app. onCreate takes a title and a URL from the launching Intent,
 * puts the title in the top bar, and webInit sets up and loads the WebView. PageClient keeps every
 * link the user follows inside the same WebView and logs page-finished and SSL events.
 * ChromeClient logs console output and shows script alerts as toasts. Both the back key and the
 * system back action step back through the WebView history before they close the activity, while
 * the return icon closes it at once.
 */
package com.sdk.a3rd.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

/**
 * 网页界面
 **/
public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    private TextView txtTopTitle;
    private ImageView imageReturn;

    private String webTitle = "";    // 传参的标题
    private String httpUrl = "";    // 传参的网址

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Either extra may be absent, and getStringExtra then returns null. A null title leaves
        // the top bar empty.
        webTitle = getIntent().getStringExtra("webTitle");
        httpUrl = getIntent().getStringExtra("httpUrl");
        webView = findViewById(R.id.web_view);
        // An empty or missing URL shows a toast and asks the activity to finish.
        if(CommonUtil.isStringEmpty(httpUrl)) {
            ToastUtil.toast(this, "网址为空");
            finish();
        }
        txtTopTitle = findViewById(R.id.txt_top_title);
        txtTopTitle.setText(webTitle);
        imageReturn = findViewById(R.id.image_return);
        imageReturn.setOnClickListener(new ReturnClickListener());
        webInit();
    }

    // 初始化WebView
    private void webInit() {
        webView.getSettings().setBlockNetworkImage(false);  // 设置不阻塞网络图片
        webView.getSettings().setJavaScriptEnabled(true);  // 设置支持js
        webView.getSettings().setDomStorageEnabled(true); // 设置开启DOM存储
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A cached copy is used whenever one exists, even a stale one. The network is used only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 不允许https页面加载http资源
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);

        LogUtils.debug("网络地址： httpUrl = " + httpUrl);

        webView.loadUrl(httpUrl); // 加载网络地址
        webView.setWebChromeClient(new ChromeClient()); // 处理js的alert、控制台信息等
        webView.setWebViewClient(new PageClient()); // 设置网页发生交互时内部代码都会触发回调
        webView.requestFocus();
    }

    // 返回
    class ReturnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish(); // 关闭当前Activity
        }
    }

    // 拦截Android系统返回键
    @Override
    public void onBackPressed() {
        // Back walks the WebView history first. Only on the first page does the default handling
        // close the activity.
        if (webView.canGoBack())
            webView.goBack();   // 跳到上一个网页
        else
            super.onBackPressed();
    }

    // 继承自WebViewClient() webView客户端，主要用于处理WebView页面发生交互的地方
    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {// 重写显示网页后的回调方法
            super.onPageFinished(view, url);
            LogUtils.error("JS修改方法名", "onPageFinished 标题 == " + view.getTitle()); // 获取H5的title
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            LogUtils.debug("onReceivedSslError sslErrorHandler = [" + sslErrorHandler + "], sslError = [" + sslError + "]");
            // The default WebViewClient handling cancels the load, so a page with a certificate
            // error is not shown. The debug log line is the only trace of it.
            super.onReceivedSslError(view, sslErrorHandler, sslError);
        }

        @Override // 每次跳转都在本页面加载点击的网址
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL here and returning true keeps each clicked link in this WebView
            // instead of passing it to another app.
            view.loadUrl(request.getUrl().toString());
            if (request != null && request.getUrl() != null) {
                LogUtils.debug("shouldOverrideUrlLoading  request == " + request.getUrl().toString());
            }
            return true;
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override // 输出网页控制台信息
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Every console message goes to the error log under the inner class's simple name.
            // Returning true marks the message as handled.
            LogUtils.error(getClass().getSimpleName(), consoleMessage == null ? "" : consoleMessage.message());
            return true;
        }

        @Override // 重写js中的警告弹窗
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts appear as a toast instead of a dialog box, confirmed at once so the page's
            // script goes on.
            ToastUtil.toast(WebViewActivity.this, message);
            result.confirm();
            // Returning true tells WebView that the alert was handled, so it shows no dialog of
            // its own.
            return true;
        }

        @Override // 接收网页标题
        public void onReceivedTitle(WebView view, String title) {
            // The page title goes only to the default handling. The top bar keeps the title from
            // the Intent.
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as onBackPressed. Returning true consumes the event,
        // so the activity stays open while there is history to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
