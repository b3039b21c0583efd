/*
 * Shows one help article in a WebView. onCreateView configures the WebView, reads the
 * "knowledgeId" argument and requests that article's details from a remote endpoint. The result is
 * passed to the main thread, and the first entry's URL is loaded only if
 * WebActivityUtil.isValidDomain accepts it. Each state change shows one of webView,
 * networkErrorView or nullLayout and hides the other two. The inner PageWebViewClient tracks each
 * page load so that a failed main frame keeps the error view up, and it hands non-http links to
 * other apps.
 */
package com.huawei.audiodevicekit.help.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.help.net.HelpApiHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.WebActivityUtil;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;

import java.io.IOException;
import java.net.URISyntaxException;

import display.DisplayUtils2;

public class WebViewFragment extends Fragment {
    private static final String TAG = "WebViewFragment";
    private WebView webView;
    private NetworkErrorView networkErrorView;
    private LinearLayout nullLayout;
    private String knowledgeId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container nothing is inflated, so none of the view fields are set and no request
        // is made.
        if (container == null) {
            return null;
        }
        final View view = inflater.inflate(R.layout.layout_audio_webview_fragment, container, false);
        // initViews must run before readArguments, because readArguments may start a request whose
        // callbacks use webView and the other views. bindRefreshListener also needs
        // networkErrorView to be set first.
        initViews(view);
        readArguments();
        bindRefreshListener();
        return view;
    }

    private void bindRefreshListener() {
        networkErrorView.setOnRefreshClickListener(v -> onRetryClick(v));
    }

    private void readArguments() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        knowledgeId = bundle.getString("knowledgeId");
        // A missing bundle, or an empty or null id, returns before any request, so the article is
        // never fetched.
        if (TextUtils.isEmpty(knowledgeId)) {
            return;
        }
        // replace swaps every "zh-cn" in the id, not only the leading one. The result is stored
        // back in knowledgeId, so a later retry sends the rewritten id too.
        if (knowledgeId.startsWith("zh-cn") && !RegionUtils.isChineseRegion(getActivity())) {
            knowledgeId = knowledgeId.replace("zh-cn", "en-us");
        }
        requestKnowledgeDetail(knowledgeId);
    }

    private void initViews(View view) {
        webView = view.findViewById(R.id.web_view);
        networkErrorView = view.findViewById(R.id.view_network_error);
        nullLayout = view.findViewById(R.id.rl_null);
        // An IOException from the shared configuration is only logged, and the settings below are
        // still applied on top of whatever was set.
        try {
            WebActivityUtil.configureWebSettings(webView);
        } catch (IOException e) {
            LogUtils.d(TAG, "init webView failed");
        }
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);

        int api = Build.VERSION.SDK_INT;
        //设置混合内容，这是一个HTTPS页面期望加载HTTP内容项类型的资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // setForceDark exists only from API 29. Below that no dark setting is applied, and the
        // dark mode is read once, when the views are created.
        if (api >= Build.VERSION_CODES.Q) {
            if (DisplayUtils2.isDarkMode(getActivity())) {
                settings.setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                settings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        // 0 is a fully transparent color, so the fragment's background shows through the page.
        webView.setBackgroundColor(0);
    }

    /**
     * Retries only when a network is available. It hides the error view first, then re-requests
     * the stored id, which is the possibly rewritten one.
     */
    private void onRetryClick(View v) {
        boolean isNetConnected = NetworkUtils.isNetworkAvailable(getActivity());
        if (isNetConnected) {
            networkErrorView.setVisibility(View.GONE);
            requestKnowledgeDetail(knowledgeId);
        } else {
            ToastUtils.showShortToast(getActivity(),
                    getResources().getString(R.string.network_unavailable));
        }
    }

    public void requestKnowledgeDetail(String knowledgeId) {
        // The base URL is looked up on every call, and a fixed path is appended, so any change to
        // the endpoint applies to the next request.
        final String URL = GrsUrlManager.getInstance()
                .getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE)
                + "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findAppKnowlegeDetails/1";
        CommonCallback<CallbackBean> callback = new CommonCallback<CallbackBean>() {
            @Override
            public void onSuccess(CallbackBean helpCallbackBean) {
                handleDetailResponse(helpCallbackBean);
            }

            @Override
            public void onFail(String error) {
                // The callback may arrive off the main thread, so view changes are posted to it.
                // The error state hides the page and the empty layout, then shows the retry view
                // and a toast.
                ThreadUtils.runOnMainThread(this::showErrorState);
            }

            private void showErrorState() {
                webView.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.VISIBLE);
                nullLayout.setVisibility(View.GONE);
                ToastUtils.showShortToast(getActivity(),
                        getResources().getString(R.string.network_unavailable));
            }
        };
        HelpApiHelper.getKnowledgeDetail(URL, knowledgeId, callback);
    }

    private void handleDetailResponse(CallbackBean bean) {
        // Posted to the main thread because showDetail changes views.
        ThreadUtils.runOnMainThread(() -> showDetail(bean));
    }

    private void showDetail(CallbackBean bean) {
        // A null bean, null response data, or a null or empty list all show the empty-state layout
        // instead of the page.
        if (bean == null
                || bean.getResponseData() == null
                || bean.getResponseData().getrList() == null
                || bean.getResponseData().getrList().size() <= 0) {
            webView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first entry is used, and any further entries are ignored.
        RListInfo.RListData rListData = bean.getResponseData().getrList().get(0);
        String knowledgeUrl = rListData.getUrl();
        loadKnowledgeUrl(knowledgeUrl);
    }

    private void loadKnowledgeUrl(String knowledgeUrl) {
        try {
            // A URL that fails the domain check, or throws URISyntaxException, is not loaded and
            // the views stay as they were.
            if (WebActivityUtil.isValidDomain(knowledgeUrl)) {
                webView.loadUrl(knowledgeUrl);
            }
        } catch (URISyntaxException e) {
            LogUtils.d(TAG, "knowledgeUrl unknown!");
        }
    }

    /**
     * pageFinished and hasError are reset at each page start. onReceivedError sets hasError so
     * that the onPageFinished that follows does not reveal the WebView over the error view.
     */
    private class PageWebViewClient extends WebViewClient {
        private boolean pageFinished;
        private boolean hasError;

        /**
         * 页面加载完毕回调,通过loadUrl方法加载js脚本修改背景
         *
         * @param webView web主页
         * @param url     页面地址
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            pageFinished = true;
            LogUtils.i(TAG, "onPageFinished");
            // onPageFinished also fires after a failed main-frame load, and hasError keeps the
            // error view showing in that case.
            if (!hasError) {
                WebViewFragment.this.webView.setVisibility(View.VISIBLE);
                networkErrorView.setVisibility(View.GONE);
                nullLayout.setVisibility(View.GONE);
            }
            // The script sets the background of every element with class 'note' to '0'. It is run
            // through loadUrl with the javascript: scheme after every finished page, whether or
            // not an error occurred.
            final String background = "javascript:function changeBg(){var noteElements = " +
                    "document.getElementsByClassName('note');for(var i=0; i<noteElements.length; " +
                    "i++){noteElements[i].style.background='0';}};changeBg();";
            WebViewFragment.this.webView.loadUrl(background);
            WebViewFragment.this.webView.setBackgroundColor(0);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            hasError = false;
            pageFinished = false;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            LogUtils.i(TAG, "onReceivedError ErrorCode = %s", error.getErrorCode());
            // Sub-resource errors, errors after the page finished, or with code -1, leave the
            // current view alone.
            if (request.isForMainFrame() && !pageFinished && error.getErrorCode() != -1) {
                // Once set, hasError stays true until the next onPageStarted. Until then,
                // onPageFinished leaves the WebView invisible.
                hasError = true;
                WebViewFragment.this.webView.setVisibility(View.INVISIBLE);
                networkErrorView.setVisibility(View.VISIBLE);
                nullLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri destinationUrl = request.getUrl();
            // A null URL, an empty scheme or any scheme starting with "http" (which also covers
            // https) falls back to the default handling, which keeps the load inside the WebView.
            if (destinationUrl == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            String scheme = destinationUrl.getScheme();
            if (TextUtils.isEmpty(scheme) || scheme.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            // Any other scheme is opened with an ACTION_VIEW intent in a new task. If no app
            // handles it, that is only logged. true is returned either way, so the WebView never
            // tries to load such a link itself.
            try {
                final Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(destinationUrl);
                WebViewFragment.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.e(TAG, "ActivityNotFoundException");
            }
            return true;
        }
    }

}
