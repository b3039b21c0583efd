/*
 * Shows one legal or open-source document in a WebView inside a scroll view, with a progress bar
 * and a network error view. newInstance stores a privacy type in the arguments, and initViews maps
 * it either to loadOpenSource or to loadNetStatement with a numeric code. loadNetStatement fetches
 * the address through ProtocolUploadApi. On failure it falls back to getStatementAddress through
 * retryLoadStatement. Either path ends in loadUrl, which shows the error view with a retry action
 * when there is no network. The shared webViewClient decides whether clicked links open outside
 * the app, after a browser-choice prompt, or load in place.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AppJumpUtils;
import app.view.BrowserChoiceCallback;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.webview.SecurityWebViewClient;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.audiodevicekit.utils.WebActivityUtil;

import display.DisplayUtils2;

import app.mvp.base.BaseView;

import java.io.IOException;

public class UserPrivacyArgeementFragment extends MyBaseFragment {
    private static final String TAG = "UserPrivacyArgeementFragment";

    private static final String PRIVACY_TYPE = "privacyType";

    private WebView webView;

    /**
     * Kept from onAttach and used for network checks, dark-mode checks and starting intents,
     * including from the WebView callbacks.
     */
    private Context context;

    private ProgressBar progressBar;

    private NetworkErrorView networkErrorView;

    private VoiceTipListener hostListener;

    private HmTitleBar titleBar;

    private ScrollView scrollView;

    /**
     * On a press, the parent is told not to intercept the gesture, so the surrounding ScrollView
     * does not take the web content's scrolling. The event is then passed to the WebView's own
     * handler, and that result is returned.
     */
    private static boolean onWebViewTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);

        }
        return view.onTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_privacy_agreement;
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected void initViews(View rootView) {
        Activity activity = getActivity();
        webView = rootView.findViewById(R.id.webview);
        webView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // 设置webview的嵌套滚动属性，使webview中的滑动事件能够正常工作。
        webView.setNestedScrollingEnabled(true);
        networkErrorView = rootView.findViewById(R.id.network_error_view);
        networkErrorView.setTipsText(getString(R.string.network_unavailable));
        titleBar = rootView.findViewById(R.id.title_bar);
        titleBar.setTitleText("");
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getContext().getDrawable(R.drawable.close_btn), "");
        progressBar = rootView.findViewById(R.id.progress_bar);
        scrollView = rootView.findViewById(R.id.scroll_view);
        // The ScrollView is handed to the host so its scrolling can be coordinated with this page.
        hostListener.bindScrollView(scrollView);
        // The settings and client must be in place before any load below starts.
        setupWebView();
        initWebChromeClient();
        // When the host activity has no intent, the page stays empty, and the arguments are never
        // read.
        Intent intent = activity.getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent is null");
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String value = bundle.getString(PRIVACY_TYPE);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Only these four values load anything. Any other value just logs an error, and an empty
        // or missing value leaves the page blank.
        switch (value) {
            case "AppOpenSource":
                loadOpenSource();
                break;
            case "AppProtocol":
                loadNetStatement(14);
                break;
            case "AppPrivacy":
                loadNetStatement(15);
                break;
            case "AppInfoCollection":
                loadNetStatement(16);
                break;
            default:
                LogUtils.e(TAG, "value is error !!!");
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VoiceTipListener) {
            hostListener = ((VoiceTipListener) context);
        }
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the fragment is destroyed.
        WebActivityUtil.releaseWebView(webView);
    }

    private void loadStatementByType(int type) {
        String url = getStatementAddress(type);
        loadUrl(url);
    }

    /**
     * The codes 14, 15 and 16 match the ones initViews passes to loadNetStatement, so a failed
     * fetch can fall back here. Codes 6, 7 and 17 are also mapped. Any other code logs an error
     * and returns an empty string, which is then passed to loadUrl.
     */
    private String getStatementAddress(int type) {
        boolean isDarkMode = DisplayUtils2.isDarkMode(context);
        String url = "";
        switch (type) {
            case 14:
                url = PrivacyStatementHelper.getInstance()
                    .getAudioAppUserAddress(isDarkMode);
                break;
            case 15:
                url = PrivacyStatementHelper.getInstance()
                    .getAudioAppPrivacyAddressAddress(isDarkMode);
                break;
            case 16:
                url = PrivacyStatementHelper.getInstance()
                    .getInfoCollectionAddress(isDarkMode);
                break;
            case 6:
                url = PrivacyStatementHelper.getInstance().getProtocolAddress(isDarkMode);
                break;
            case 7:
                url = PrivacyStatementHelper.getInstance().getPrivacyAddress(isDarkMode);
                break;
            case 17:
                url = PrivacyStatementHelper.getInstance()
                    .getThirdPartiesInfoAddress(isDarkMode);
                break;
            default:
                LogUtils.e(TAG, "loadNetStatement:onFail type not fit");
                break;
        }
        return url;
    }

    public static UserPrivacyArgeementFragment newInstance(String privacyType) {
        UserPrivacyArgeementFragment fragment = new UserPrivacyArgeementFragment();
        Bundle bundle = new Bundle();
        // initViews reads this key from the arguments to choose which document to load.
        bundle.putString(PRIVACY_TYPE, privacyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadNetStatement(int type) {
        ProtocolUploadApi.getInstance()
            .getAgreements(type, new CommonCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    LogUtils.d(TAG, "loadUrl: loadNetStatement success " + url);
                    // The callback may arrive off the main thread, so the WebView load is posted
                    // to the main thread.
                    ThreadUtils.runOnMainThread(() -> loadOnMainThread(url));
                }

                private void loadOnMainThread(String url) {
                    loadUrl(url);
                }

                @Override
                public void onFail(String msg) {
                    LogUtils.d(TAG, "loadUrl: loadNetStatement fail ");
                    // A failed fetch falls back once to the address from getStatementAddress for
                    // the same code, and does not call the remote API again.
                    retryLoadStatement(type);
                }
            });
    }

    private void loadUrl(String url) {
        FragmentActivity activity = getActivity();
        // Without network, nothing is loaded, and the refresh action is bound to this exact URL.
        // Each tap reconfigures the WebView and calls loadUrl again, which shows the error view
        // again if the network is still down.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            networkErrorView.setVisibility(View.VISIBLE);
            networkErrorView.setOnRefreshClickListener(view -> {
                onRetryClick(view);
                loadUrl(url);
            });
            return;
        } else if (networkErrorView.getVisibility() == View.VISIBLE) {
            networkErrorView.setVisibility(View.GONE);
        }
        WebActivityUtil.loadUrlSafely(activity, webView, url);
    }

    private void onRetryClick(View view) {
        setupWebView();
    }

    private void retryLoadStatement(int type) {
        // Posted to the main thread because this path starts from the fetch failure callback.
        ThreadUtils.runOnMainThread(() -> loadStatementByType(type));
    }

    private void initWebChromeClient() {
        // 设置一个WebChromeClient，用于处理WebView的网页加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 当网页加载完成时，隐藏进度条
                if (newProgress == 100) {
                    LogUtils.d(TAG, "onProgressChanged 100");
                    progressBar.setVisibility(View.GONE);
                } else {
                    // 否则显示进度条，并更新进度值
                    LogUtils.d(TAG, "onProgressChanged" + newProgress);
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    private void setupWebView() {
        // A failure in the settings step is only logged. The client and touch listener are still
        // installed, so the WebView stays usable with whatever settings it has.
        try {
            WebActivityUtil.configureWebSettings(webView);
        } catch (IOException exception) {
            LogUtils.d(TAG, "init webView failed");
        }
        WebActivityUtil.setupWebView(webView, webViewClient);
        webView.setOnTouchListener((view, event) -> {
            return onWebViewTouch(view, event);
        });
    }

    @Override
    protected void afterViewsReady() {
        titleBar.setOnIvMenuIconClickListener(view -> {
            onMenuClick(view);
        });
        titleBar.setOnIvAppBarNavigateClickListener(view -> {
            onNavigateBack(view);
        });
    }

    private void onNavigateBack(View view) {
        if (hostListener != null) {
            hostListener.onHide();
        }
    }

    private void onMenuClick(View view) {
        if (hostListener != null) {
            hostListener.onShow();
        }
    }

    /**
     * 自定义的WebViewClient，用于处理WebView的网页加载和错误处理等行为。
     */
    private WebViewClient webViewClient = new SecurityWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d(TAG, "getUrl" + url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
            LogUtils.e(TAG, "onReceivedSslError");
            // Any certificate error cancels the load, so pages with invalid certificates are never
            // shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false for a request without a URL lets the WebView handle it itself.
            if (request.getUrl() == null) {
                LogUtils.e(TAG, "shouldOverrideUrlLoading:request.getUrl() is null");
                return false;
            }
            String url = request.getUrl().toString();
            // URLs containing this host fragment are always opened outside through an ACTION_VIEW
            // intent, with no prompt.
            if (!TextUtils.isEmpty(url) && url.contains(
                "id1.cloud." + "Huawei".toLowerCase())) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ActivityUtils.startIntent(context, intent);
            } else if (view.getUrl() != null) { // 当前页面的url不为空，需要跳转到外部
                String firstInBrowser = "firstInBrowser";
                AppJumpUtils.jumpToApp(context, firstInBrowser, new BrowserChoiceCallback() {
                    @Override
                    public void onConfirm() {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ActivityUtils.startIntent(context, intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                // 当前页面的url为空，在本页面加载
                webView = view;
                loadUrl(url);
            }
            // Every request with a URL is claimed here, so the WebView never follows a link on its
            // own.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.e(TAG, "onReceivedError = %s",  String.valueOf(error));
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            LogUtils.e(TAG, "onReceivedClientCertRequest");
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e(TAG, "The WebView rendering process crashed!");
            // Returning true tells the system the crash was handled, so the app is not killed.
            // When history exists the WebView steps back one page, which the else path skips.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
            return true;
        }
    };

    protected void loadOpenSource() {
        boolean isDarkMode = DisplayUtils2.isDarkMode(context);
        // The smart-life build gets page content rather than a URL and loads it as HTML data with
        // no base URL. Other builds load a URL directly, skipping loadUrl's network check but
        // hiding a visible error view.
        if (ProductConfig2.getInstance().isSmartLife()) {
            String data = PrivacyStatementHelper.getInstance()
                .getOpenSourceAddress(getContext(), isDarkMode);

            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            if (networkErrorView.getVisibility() == View.VISIBLE) {
                networkErrorView.setVisibility(View.GONE);
            }
            String url = PrivacyStatementHelper.getInstance()
                .getOpenSourceAddress(isDarkMode);

            WebActivityUtil.loadUrlSafely(getActivity(), webView, url);
        }
    }
}
