/*
 * Shows one web page whose title and address come from the web_title and web_url extras. When the
 * product config marks the app as the accessory manager, no page is built. Instead AppJumpUtils
 * asks the user, a confirm hands the URL to WebActivityUtil.openUrl, and the activity finishes
 * either way. Otherwise it inflates the layout, configures the WebView, loads the URL and wires
 * the back and retry buttons. WebPageClient follows each load to show either the page or the
 * network-error view, and calls the onLoadSucceeded and onLoadFailed hooks; configureWebView lets
 * subclasses extend the WebView before loading.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.helpandservice.databinding.ActivityWebViewBinding;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.uikit.utils.MobileTrafficUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.WebActivityUtil;

import app.view.BrowserChoiceCallback;

import app.dialog.AppJumpUtils;

import java.io.IOException;

import display.DisplayUtils2;
import display.NavigationBarUtils;

public class WebViewActivity extends BaseActivity {
    /**
     * Both default to empty when the extras lack them, and stay null when the intent or its extras
     * are absent.
     */
    private String pageTitle;
    private String pageUrl;
    /**
     * Set only in the non-manager branch, which is why onDestroy checks it for null.
     */
    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before either branch, since both use pageUrl.
        initData();

        LogUtils.i("WebViewActivity", "判断是否是管家");
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            LogUtils.i("WebViewActivity", "是管家");
            AppJumpUtils.jumpToApp(WebViewActivity.this, "firstInBrowser", new BrowserChoiceCallback() {
                @Override
                public void onConfirm() {
                    WebActivityUtil.openUrl(WebViewActivity.this, pageUrl);
                    finish();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        } else {
            binding = ActivityWebViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Settings and the subclass hook are applied before the URL loads.
            initView();

            binding.title.setText(pageTitle);
            WebActivityUtil.loadUrlSafely(this, binding.webView, pageUrl);

            bindListeners();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRetryClick(View view) {
        // Reloads and hides the error view; onPageStarted clears the error flag for the new
        // attempt.
        binding.webView.reload();
        binding.viewNetworkError.setVisibility(View.GONE);
    }

    private void bindListeners() {
        binding.imageBack.setOnClickListener(this::onBackClick);
        binding.viewNetworkError.setOnRefreshClickListener(this::onRetryClick);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundleExtras = intent.getExtras();
        if (bundleExtras == null) {
            return;
        }
        pageTitle = bundleExtras.getString("web_title", "");
        pageUrl = bundleExtras.getString("web_url", "");
    }

    private void initView() {
        NavigationBarUtils.applyNavigationBarColor(this);
        NavigationBarUtils.applyNavigationBarLayout(this);

        try {
            // A failure here is only logged; the settings below are applied regardless.
            WebActivityUtil.configureWebSettings(binding.webView);
        } catch (IOException e) {
            LogUtils.d("WebViewActivity", "init webView failed");
        }
        WebSettings webViewSettings = binding.webView.getSettings();
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setBlockNetworkImage(false);
        int version = Build.VERSION.SDK_INT;
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Force dark is set only on Android 10 and later, following the app's dark mode.
        if (version >= Build.VERSION_CODES.Q) {
            if (DisplayUtils2.isDarkMode(this)) {
                webViewSettings.setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                webViewSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebPageClient());

        // Called last so subclasses, such as VoiceServiceActivity adding its JavaScript bridge,
        // work on a fully configured WebView.
        configureWebView(binding);
    }

    /**
     * Hook for subclasses to extend the WebView; empty here.
     */
    protected void configureWebView(ActivityWebViewBinding binding) {}

    /**
     * Called from onPageFinished when no main-frame error was flagged for the load.
     */
    protected void onLoadSucceeded() {}

    /**
     * Called from onReceivedError when a main-frame error brings up the error view.
     */
    protected void onLoadFailed() {}

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // The WebView is released before the base teardown.
            WebActivityUtil.releaseWebView(binding.webView);
        }

        super.onDestroy();
    }

    private class WebPageClient extends WebViewClient {
        /**
         * onPageStarted resets both flags for each load. An error after the page finished is not
         * shown, and a flagged error stops onPageFinished from revealing the page.
         */
        private boolean pageLoaded;
        private boolean hasError;

        private void showMobileTrafficPrompt(String value) {
            LogUtils.i("WebViewActivity", "onReceiveValue = %s", value);
            // evaluateJavascript hands back the text null when the script yields no value, as when
            // it throws because the page has no video element; any other result leads to the
            // mobile-traffic dialog.
            if (TextUtils.equals(value, "null")) { // 字符串需要判断
                return;
            }
            // The negative button closes the dialog and the page, and the positive one starts the
            // first video by running the same script.
            MobileTrafficUtils.showMobileTrafficDialog(WebViewActivity.this, new MobileTrafficUtils.ClickCallback() {
                @Override
                public void onNegativeButtonClick(DialogInterface dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onPositiveButtonClick(DialogInterface dialog) {
                    dialog.dismiss();
                    WebActivityUtil.loadUrlSafely(WebViewActivity.this,
                        binding.webView, "javascript:document.getElementsByTagName('video')[0].play()");
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            pageLoaded = true;
            LogUtils.i("WebViewActivity", "onPageFinished");
            // A main-frame error flagged during this load keeps the error view and skips the
            // success hook.
            if (hasError) {
                return;
            }
            // The success hook runs before the page is revealed. Afterwards a script tries to play
            // the first video, and its result decides the traffic prompt.
            onLoadSucceeded();
            binding.webView.setVisibility(View.VISIBLE);
            binding.viewNetworkError.setVisibility(View.GONE);

            // 非wifi网络提醒
            binding.webView.evaluateJavascript("javascript:document.getElementsByTagName('video')[0].play()",
                value -> showMobileTrafficPrompt(value));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Resets both flags so each new load, including a retry, is judged on its own.
            hasError = false;
            pageLoaded = false;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            LogUtils.i("WebViewActivity", "onReceivedError ErrorCode = %s", error.getErrorCode());
            // 如果网页没有加载成功且错误码不为异常，则显示错误重连的界面
            if (request.isForMainFrame() && !pageLoaded && error.getErrorCode() != ERROR_HOST_LOOKUP
                && error.getErrorCode() != ERROR_UNKNOWN) {
                // Only main-frame errors before the page finished count, and host-lookup and
                // unknown errors are left out. A timeout on the main document shows the error
                // view, while a failed image request does not.
                onLoadFailed();
                hasError = true;
                binding.webView.setVisibility(View.INVISIBLE);
                binding.viewNetworkError.setVisibility(View.VISIBLE);
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // A null URI falls back to the default handling.
            if (uri == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            // Any scheme that does not start with http, such as tel, goes to the system as a VIEW
            // intent in a new task and is never loaded in the WebView; http and https stay in the
            // WebView.
            String packageName = uri.getScheme();
            if (!TextUtils.isEmpty(packageName) && !packageName.startsWith("http")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the scheme it is only logged, and true is still
                    // returned, so the WebView does not try to load it.
                    LogUtils.d("WebViewActivity", "ActivityNotFoundException");
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }
}
