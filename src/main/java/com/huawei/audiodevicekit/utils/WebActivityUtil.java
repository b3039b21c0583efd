package com.huawei.audiodevicekit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.featureprovider.FeatureProvider;
import router.FentaViaHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Web Activity Util class
 *
 */
public class WebActivityUtil {
    /**
     * release web view resource
     *
     * @param webView The WebView to be released
     */
    public static void releaseWebView(WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.setDownloadListener(null);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);

            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 设置web view
     *
     * @param webView       The WebView to be set up
     * @param webViewClient the webViewClient of WebView
     */
    public static void setupWebView(WebView webView, WebViewClient webViewClient) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * 打开url界面并关闭当前界面
     *
     * @param activity the current activity
     * @param webView the webView of WebActivity
     * @param url the Input URL
     */
    public static void openExternalAndFinish(Activity activity, WebView webView, String url) {
        openUrl(activity, url);
        activity.finish();
    }

    /**
     * 加载URL界面
     *
     * @param activity the current activity
     * @param webView the webView of WebActivity
     * @param url the Input URL
     */
    public static void loadUrlSafely(Activity activity, WebView webView, String url) {
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            openUrl(activity, url);
            activity.finish();
            return;
        }
        try {
            if (isValidDomain(url)) {
                webView.loadUrl(url);
            }
        } catch (URISyntaxException e) {
            LogUtils.e("WebActivityUtil", "loadUrl fail!");
        }
    }

    /**
     * 打开界面
     *
     * @param context   The context for WebView
     * @param uri the uri for web view
     */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * 打开界面
     *
     * @param context   The context for WebView
     * @param url the url for web view
     */
    public static void openUrl(Context context, String url) {
        openUri(context, Uri.parse(url));
    }

    /**
     * Configure WebView settings
     *
     * @param webView web view
     */
    public static void configureWebSettings(WebView webView) throws IOException {
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setAllowContentAccess(false);

        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 支持JavaScript窗口打开
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 以utf-8读取
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBuiltInZoomControls(true);
        //隐藏水平滑动条
        webView.setHorizontalScrollBarEnabled(false);
        //隐藏垂直滑动条
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Check whether host of the url is valid
     *
     * @param url the url for web view
     * @return true if the url is valid domain.
     */
    public static boolean isValidDomain(String url) throws URISyntaxException {
        FeatureProvider featureProvider = FentaViaHelper.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");

        if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
            return true;
        } else if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            ArrayList<String> validDomainList = new ArrayList<String>(){{
                add("vendor.example");
                add("store.example");
                add("vendor-cn.example");
                add("wjx.cn");
                add("vendor-asia.example");
                add("vendor-eu.example");
                add("vendor-ru.example");
                add("mirror.example");
            }};

            // cloud environment types 1 and 2 also allow the staging domain
            if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio() && featureProvider != null
                    && (featureProvider.getType() == 1 || featureProvider.getType() == 2)) {
                validDomainList.add("staging.example");
            }

            URI uri = new URI(url);
            String host = uri.getHost();
            for (String validDomain : validDomainList) {
                if (host != null && (host.equals(validDomain) || host.endsWith("." + validDomain))) {
                    LogUtils.d("WebActivityUtil", "validDomain = true");
                    return true;
                }
            }
        }
        LogUtils.d("WebActivityUtil", "validDomain = false");
        return false;
    }
}
