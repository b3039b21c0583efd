/*
 * Displays the page whose address arrives in the "urlAddress" extra. onCreate finishes at once on
 * an empty address. When the product is the audio accessory manager, it hands the address to
 * WebActivityUtil.openUrl and finishes. Otherwise it inflates the layout, whitelists the activity
 * and loads the address in a WebView set up with webViewClient. finish() steps back through page
 * history first, and the client decides which links open outside this WebView.
 */
package com.huawei.audiodevicekit.nps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import app.activity.ActivityStackApi;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.WebActivityUtil;

/**
 * Nps隐私声明网页
 */
public class NpsWebActivity extends BaseActivity {
    private HmTitleBar titleBar;
    private WebView webView;
    private String url;

    /**
     * Title bar back handler; it calls the overridden finish(), so it steps back a page while
     * history remains.
     */
    private void onNavigateBack(View view) {
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w("UserPrivacyStatementActivity", "intent is null");
            return;
        }
        url = intent.getStringExtra("urlAddress");
        LogUtils.d("UserPrivacyStatementActivity", "urlAddress = " + url);
    }

    private void initView() {
        titleBar = findViewById(R.id.hm_title);
        titleBar.setTitleText("");
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(this.getResources().getColor(R.color.emui_color_subbg));
    }

    /**
     * Goes back in page history first, so finish() closes the activity only once the WebView has
     * no history. The back arrow passes through here.
     */
    @Override
    public void finish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if (TextUtils.isEmpty(this.url)) {
            LogUtils.e("UserPrivacyStatementActivity", "TextUtils.isEmpty(urlAddress)");
            // webView is still null here, so the overridden finish() goes straight to
            // super.finish().
            this.finish();
            return;
        }

        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            WebActivityUtil.openUrl(this, url);
            this.finish();
            return;
        }
        this.setContentView(R.layout.layout_nps_web);

        // 添加白名单
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        // initView must come before setupWebView because it assigns webView.
        initView();
        WebActivityUtil.setupWebView(webView, webViewClient);
        WebActivityUtil.loadUrlSafely(this, webView, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
    }

    /**
     * Field initializers run at construction, so this client exists before onCreate passes it to
     * setupWebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d("UserPrivacyStatementActivity", "onPageFinished = ");
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            LogUtils.e("UserPrivacyStatementActivity", "onReceivedClientCertRequest");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.e("UserPrivacyStatementActivity", "onReceivedError = %s", String.valueOf(error));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.e("UserPrivacyStatementActivity", "onReceivedSslError");
            // Any SSL error cancels the load; the handler is never told to proceed.
            handler.cancel();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e("UserPrivacyStatementActivity", "The WebView rendering process crashed!");
            // Calls the base finish() directly, skipping the history step on a WebView whose
            // renderer is gone. Returning true tells the WebView the crash was handled, so the app
            // process keeps running.
            NpsWebActivity.super.finish();
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() == null) {
                LogUtils.e("UserPrivacyStatementActivity", "shouldOverrideUrlLoading:request.getUrl() is null");
                // Returning false lets the WebView load the request itself.
                return false;
            }

            String url = request.getUrl().toString();
            // URLs containing "id1.cloud.example" go to another app through ACTION_VIEW, and all
            // others load in this WebView. Returning true in both branches stops the WebView from
            // also loading the request itself.
            if (!TextUtils.isEmpty(url) && url.contains("id1.cloud." + "Example".toLowerCase())) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    };
}
