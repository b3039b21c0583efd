/*
 * Shows a help, FAQ or privacy web page inside a WebView, or sends it to an external browser.
 * onCreate picks a layout: the audio accessory manager gets one with no WebView, and every other
 * case gets a configured WebView. initData then reads the intent extras and picks one source for
 * the page, in this order: a privilege URL, a knowledge ID taken from an asset-configured function
 * entry, a FAQ item's own URL, or a knowledge ID fetched through a remote detail request. Every
 * load first waits for an asynchronous network check and may ask the user to choose a browser. The
 * WebView client and chrome client callbacks switch to the empty layout on main-frame errors,
 * route link clicks, track load progress and show fullscreen video in a holder on the window's
 * decor view.
 */
package com.huawei.audiodevicekit.help.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.config.PageValueConfig;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.bean.FunctionKnowledgeBean;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.help.net.HelpApiHelper;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.webview.SecurityWebViewClient;
import com.huawei.audiodevicekit.uikit.widget.ResourceUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.EncryptedPreferenceUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.WebActivityUtil;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import config.EndpointKey;
import config.PackageName;

import app.grs.GrsUrlManager;
import app.view.BrowserChoiceCallback;

import app.dialog.AppJumpUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Locale;

import storage.AssetsUtils;

/**
 * 在webview里显示官网帮助网页.
 */
@Router(path = "/help/activity/WebViewActivity")
public class WebViewActivity extends BaseActivity {
    public static final String TAG = "WebViewActivity";
    /**
     * Appended to the GRS base URL in fetchKnowledgeDetail to form the knowledge detail endpoint.
     */
    private static final String KNOWLEDGE_DETAIL_PATH =
        "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findAppKnowlegeDetails/1";
    /**
     * Shared match-parent parameters, used both to place the custom view in its holder and to add
     * the holder to the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // 内容view
    private ScrollView scrollView;

    // 空网络页面
    private LinearLayout emptyLayout;

    // 加载webview的进度
    private ProgressBar progressBar;

    // 问题标题
    private TextView requestionTitle;

    // 返回页面的标题
    private TextView backTitle;
    private WebView webView;
    /**
     * When set, it takes priority over every other source in initData, stops showErrorView from
     * replacing the page, and changes how shouldInterceptRequest answers.
     */
    private String privilegeUrl;

    /**
     * May come from the intent, or from a function config entry. resolveKnowledgeLocale can
     * rewrite its "zh-cn" part before it is sent to the detail request.
     */
    private String knowledgeId;
    private RListInfo.RListData faqData;
    private String deviceName;
    private String knowledgeDetailPath = KNOWLEDGE_DETAIL_PATH;

    // 标识是否从help模块进入
    private boolean isFromHelp = false;

    // 构造全屏视图
    private FrameLayout fullscreenHolder;
    /**
     * Non-null only while a fullscreen custom view is shown. Both showCustomView and
     * exitFullscreen use it as their guard.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    // web client (for different Android API version)
    private SecurityWebViewClient webViewClient = new SecurityWebViewClient() {
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Legacy error callback. It delegates to onPageError, which does nothing, so older-API
            // errors never change the layout.
            onPageError(view);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            handleHttpError(errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load. No certificate problem is ever let through.
            handler.cancel();
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e(TAG, "The WebView rendering process crashed!");
            // A render crash closes the activity. Returning true tells WebView the crash was
            // handled, so the app process keeps running.
            finish();
            return true;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only when no privilege URL is set does the request go to the superclass. For privacy
            // pages null is returned, so WebView fetches the resource itself.
            if (TextUtils.isEmpty(privilegeUrl)) {
                return super.shouldInterceptRequest(view, request);
            }
            return null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The value from handleExternalUrl is always true, so WebView never follows a clicked
            // link in place.
            return handleExternalUrl(request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors on subresources such as images or scripts give false here and leave the page
            // visible. Only a failed main document shows the empty layout.
            boolean isCurrentFrame = request.isForMainFrame();
            showErrorView(isCurrentFrame);
        }
    };

    /**
     * Re-reads and parses the bundled asset JSON on each call. A parse error, a missing file or
     * missing data gives null. Only the first product entry whose ID equals productId is searched.
     * For example, a productId with an entry that lacks the function returns null even if a later
     * entry has it.
     */
    private FunctionKnowledgeBean.DataBean.FunctionBean findFunctionBean(String productId, String functionSource) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }

        String json = AssetsUtils.readAssetFileText("function_knowledge_configure_help.json", this);
        FunctionKnowledgeBean bean = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                bean = GsonUtils.jsonToObj(json, FunctionKnowledgeBean.class);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "getFeatureConfigBean JsonSyntaxException");
        }
        if (bean == null || bean.getData() == null) {
            return null;
        }

        for (FunctionKnowledgeBean.DataBean data : bean.getData()) {
            if (TextUtils.equals(data.getProductId(), productId)) {
                return findFunction(data, functionSource);
            }
        }
        return null;
    }

    /**
     * Returns the first function whose name equals functionSource exactly. A null support entry,
     * an empty source or a null function list gives null.
     */
    private FunctionKnowledgeBean.DataBean.FunctionBean findFunction(FunctionKnowledgeBean.DataBean support,
            String functionSource) {
        if (support == null || TextUtils.isEmpty(functionSource) || support.getFunction() == null) {
            return null;
        }

        for (FunctionKnowledgeBean.DataBean.FunctionBean function : support.getFunction()) {
            if (TextUtils.equals(function.getName(), functionSource)) {
                return function;
            }
        }
        return null;
    }

    /**
     * A dialog is shown only for URLs where isInternalUrl is false, that is, URLs that pass the
     * domain check. URLs that fail the check are dropped without any action.
     */
    private boolean handleExternalUrl(WebResourceRequest request) {
        if (!isInternalUrl(request)) {
            AppJumpUtils.jumpToApp(this, "firstInBrowser", new BrowserChoiceCallback() {
                @Override
                public void onConfirm() {
                    // The link opens outside the app only after the user confirms in the dialog.
                    // Cancel only logs.
                    WebActivityUtil.openUri(WebViewActivity.this, request.getUrl());
                }

                @Override
                public void cancel() {
                    LogUtils.i(TAG, "cancel");
                }
            });
        }

        // 处理打开的url
        return true;
    }

    /**
     * Loads only URLs that pass WebActivityUtil's domain check. A failing URL, or one that throws
     * URISyntaxException, loads nothing and leaves the current layout as it is.
     */
    private void openUrl(String url) {
        try {
            if (WebActivityUtil.isValidDomain(url)) {
                emptyLayout.setVisibility(View.GONE);
                // From the help module the page is handed to an external opener and this activity
                // finishes. Otherwise it loads safely in the embedded WebView.
                if (isFromHelp) {
                    WebActivityUtil.openExternalAndFinish(this, webView, url);
                } else {
                    WebActivityUtil.loadUrlSafely(this, webView, url);
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes showCustomView. It does nothing unless a custom view is showing and a WebView exists.
     */
    private void exitFullscreen() {
        if (customView == null || webView == null) {
            return;
        }
        // Passing true clears FLAG_FULLSCREEN; see setFullscreenFlag.
        setFullscreenFlag(true);
        View decor = getWindow().getDecorView();
        if (!(decor instanceof FrameLayout)) {
            return;
        }
        FrameLayout decorView = (FrameLayout) decor;
        decorView.removeView(fullscreenHolder);

        // The fields are cleared before the callback is notified, so a new onShowCustomView
        // arriving from that notification is not rejected by the customView guard.
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        webView.setVisibility(View.VISIBLE);
    }

    private void onBackClick(View v) {
        goBackOrFinish();
    }

    /**
     * Callback target for the network check in loadUrl. It passes the result straight through.
     */
    private void loadUrlIfNetworkOk(String url, Boolean result) {
        loadUrlWithPrompt(url, result);
    }

    /**
     * 当网络可用，打开URL，否则提示网络不可用
     *
     * @param url 网络正常时，加载的URL
     * @param result 网络是否可用
     */
    private void loadUrlWithPrompt(String url, Boolean result) {
        // With no network only a toast appears. The page and layout stay unchanged.
        if (!result) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.network_unavailable));
            return;
        }

        // 网络正常，打开URL
        if (!ProductConfig2.getInstance().isAudioAccessoryManager() && !isFromHelp) {
            openUrl(url);
        } else {
            // 网络正常，先弹窗确认，点击确定则打开URL，取消则关闭页面
            AppJumpUtils.jumpToApp(this, "firstInBrowser", new BrowserChoiceCallback() {
                @Override
                public void onConfirm() {
                    openUrl(url);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        }
    }

    /**
     * 展示网络断开网页
     */
    private void showNetworkError() {
        // Posted to the UI thread because it runs from the network callback of
        // fetchKnowledgeDetail.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(WebViewActivity.this,
                        getResources().getString(R.string.network_unavailable));
            }
        });
    }

    /**
     * 处理接口返回的数据
     *
     * @param response 返回的数据
     */
    private void onKnowledgeLoaded(CallbackBean response, String function, String deviceId, String deviceMac) {
        // Posted to the UI thread because it runs from the request callback. Only the first list
        // entry's URL is loaded. The function name then picks a side effect: result code 34,
        // result code 35 plus a flag, a wearing-guidance flag, or, for any other name, the current
        // time. Each value is stored under the device MAC.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null && response.getResponseData() != null && response.getResponseData().getrList()
                        != null && response.getResponseData().getrList().size() > 0) {
                    loadUrl(response.getResponseData().getrList().get(0).getUrl());
                    if ("Zallavio_Detection".equals(function)) {
                        WebViewActivity.this.setResult(34);
                    } else if ("Wearing_Guidance".equals(function)) {
                        EncryptedPreferenceUtils.saveEncryptedBoolean("Wearing_Guidance", true,
                                deviceMac);
                    } else if ("Ear_Bud_Selection_Guide".equals(function)) {
                        WebViewActivity.this.setResult(35);
                        EncryptedPreferenceUtils.saveEncryptedBoolean("ALREADY_CLICKED_EARBUDS", true,
                                deviceMac);
                    } else {
                        EncryptedPreferenceUtils.saveEncryptedLong(function, System.currentTimeMillis(),
                                deviceMac);
                    }
                    return;
                }

                // 展示网页无数据
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Kept empty on purpose; see its comment.
     */
    private void onPageError(WebView webView) {
        // 页面加载失败时不做处理
    }

    /**
     * Switches to the empty layout only for a main-frame failure on a non-privacy page. Privacy
     * pages always keep their WebView visible.
     */
    private void showErrorView(boolean isCurrentFrame) {
        if (isCurrentFrame && TextUtils.isEmpty(privilegeUrl)) {
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides by status code, not by frame: only 404 and 500 show the empty layout. For example, a
     * 403 or 503 on any request leaves the page visible.
     */
    private void handleHttpError(WebResourceResponse errorResponse) {
        int statusCode = errorResponse.getStatusCode();
        boolean isCurrentFrame = (statusCode == 404) || (statusCode == 500);
        showErrorView(isCurrentFrame);
    }

    /**
     * Locals default to "", but getStringExtra may return null when an extra is absent. The
     * helpers below check values with TextUtils.isEmpty, which covers both.
     */
    private void initData() {
        String productId = "";
        String functionSource = "";
        String deviceMac = "";
        String deviceId = "";
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            functionSource = intent.getStringExtra("FunctionSource");
            deviceMac = intent.getStringExtra("device_mac");
            deviceId = intent.getStringExtra("device_id");
            privilegeUrl = intent.getStringExtra("privilege_url");
            isFromHelp = intent.getBooleanExtra("is_from_help", false);
            Bundle bundle = intent.getExtras();
            // The "faq" extra is kept only if it is an RListData. Any other type leaves faqData
            // null.
            if (bundle != null) {
                Object object = bundle.get("faq");
                if (object instanceof RListInfo.RListData) {
                    faqData = (RListInfo.RListData) object;
                }
                deviceName = bundle.getString("deviceName");
                knowledgeId = bundle.getString("knowledgeId");
            }
        }

        // 当privilegeUrl不为空时,隐私条款用webview打开
        if (!TextUtils.isEmpty(privilegeUrl)) {
            backTitle.setText(getString(R.string.privilege_title));
            this.loadUrl(privilegeUrl);
            return;
        }

        // True only when there is neither a FAQ URL nor a knowledge ID, and the empty layout is
        // already shown.
        if (applyFunctionConfig(productId, functionSource)) {
            return;
        }

        // 没有knowledgeId时，直接加载传入的FAQ的URL
        if (TextUtils.isEmpty(knowledgeId) && faqData != null) {
            loadUrl(faqData.getUrl());
            return;
        }

        if (!TextUtils.isEmpty(knowledgeId)) {
            fetchKnowledgeDetail(knowledgeId, functionSource, deviceId, deviceMac);
        } else {
            LogUtils.d(TAG, "knowledgeId is null");
        }
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Runs only with the WebView layout. In accessory-manager mode webView stays null.
        webView = findViewById(R.id.wb_content);
        WebSettings webSettings = webView.getSettings();

        // 启用宽视图端口
        webSettings.setUseWideViewPort(true);

        // 禁用地理位置支持
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowContentAccess(false);

        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        // 禁用文件访问确保安全性
        webSettings.setAllowFileAccess(false);

        // 适配夜间模式显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // In dark mode the WebView starts invisible and is revealed by updateProgress when
            // progress reaches 100.
            if (isDarkMode) {
                webView.setVisibility(View.INVISIBLE);
                webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                webView.setVisibility(View.VISIBLE);
                webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
        // Algorithmic darkening is turned on or off to follow dark mode, only for smart-audio
        // builds on API 33 and above.
        if (ProductConfig2.getInstance().isSmartAudio() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webSettings.setAlgorithmicDarkeningAllowed(isDarkMode);
        }

        try {
            // An IOException from the shared configuration is only logged. The settings applied
            // above still stand.
            WebActivityUtil.configureWebSettings(webView);
        } catch (IOException e) {
            LogUtils.d(TAG, "WebView show view exception");
        }

        webView.setHorizontalScrollBarEnabled(false); // 水平不显示小半圆
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示

        setChromeClient();
        setWebClient();
        // Forced dark is set again after configureWebSettings has run, so the dark setting still
        // applies after that call.
        if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        }
    }

    /**
     * 验证知识点的ID与国家、地区、语言是否匹配，并在匹配后更新ID
     *
     * @param country 国家和地区信息
     * @param locale 语言信息
     * @return 如果匹配并更新成功，则返回true；否则返回false
     */
    private boolean matchKnowledgeId(String country, String locale) {
        // country is one entry of the product's supported-language list. For Chinese locales, the
        // locale must contain the whole entry: with locale "zh-hk" and entry "zh-hk", "zh-cn-123"
        // becomes "zh-hk-123". For other locales, only the parts before the first "-" are
        // compared: with locale "en-us" and entry "en-gb", "en" equals "en", so the ID becomes
        // "en-gb-123". Returns true once knowledgeId is rewritten.
        if (locale.contains("zh")) {
            if (locale.contains(country)) {
                knowledgeId = knowledgeId.replace("zh-cn", country);
                LogUtils.i(TAG, "China knowledgeId = %s", knowledgeId);
                return true;
            } else {
                return false;
            }
        } else {
            int countryPos = TextUtils.indexOf(country, "-");
            int desPos = TextUtils.indexOf(locale, "-");
            String substringCountry = TextUtils.substring(country, 0, countryPos);
            String substringLocale = TextUtils.substring(locale, 0, desPos);
            if (TextUtils.equals(substringCountry, substringLocale)) {
                knowledgeId = knowledgeId.replace("zh-cn", country);
                LogUtils.i(TAG, "OverSea knowledgeId = %s", knowledgeId);
                return true;
            }
            return false;
        }
    }

    @SuppressLint("RequiresFeature")
    public void initView() {
        emptyLayout = findViewById(R.id.rl_null);
        scrollView = findViewById(R.id.scroll_view);
        progressBar = findViewById(R.id.pb_recharge);
        // The back icon behaves the same as the hardware back key.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        requestionTitle = findViewById(R.id.tv_requestion_title);
        backTitle = findViewById(R.id.tv_back_title);
    }

    /**
     * Steps back through the WebView history first and finishes only when there is none. It also
     * finishes when the WebView is null, as in accessory-manager mode.
     */
    private void goBackOrFinish() {
        if (webView == null || !webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    /**
     * The network check is asynchronous, and the load or toast happens in its callback.
     */
    private void loadUrl(final String url) {
        NetworkUtils.checkNetworkAvailable(networkOk -> loadUrlIfNetworkOk(url, networkOk));
    }

    /**
     * The mask limits the change to FLAG_FULLSCREEN. isOn true clears the flag, giving the normal
     * window, and false sets it for fullscreen video.
     */
    private void setFullscreenFlag(boolean isOn) {
        int flags = isOn ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Without a product or function source it only normalises the intent's knowledge ID and sets
     * titles from the FAQ or device name. Otherwise it looks up a config entry for the product,
     * then under "common". A found entry replaces knowledgeId and hides the question title. If no
     * entry is found, knowledgeId keeps its intent value.
     */
    private boolean applyFunctionConfig(String productId, String functionSource) {
        if (TextUtils.isEmpty(functionSource) || TextUtils.isEmpty(productId)) {
            // An empty support list skips language matching, so only the zh-cn to en-us fallback
            // outside China can apply.
            resolveKnowledgeLocale("");
            if (((faqData == null || TextUtils.isEmpty(faqData.getUrl())) && TextUtils.isEmpty(knowledgeId))) {
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return true;
            }

            if (faqData != null && !TextUtils.isEmpty(faqData.getResourceTitle())) {
                requestionTitle.setText(faqData.getResourceTitle());
            } else {
                requestionTitle.setVisibility(View.GONE);
            }
            if (faqData != null && !TextUtils.isEmpty(faqData.getResourceId())) {
                PageValueConfig.setKnowledgeId(faqData.getResourceId());
            }

            String title = !TextUtils.isEmpty(deviceName) ? deviceName
                    : getResources().getString(R.string.help_top_requestion);
            backTitle.setText(title);
            return false;
        }
        FunctionKnowledgeBean.DataBean.FunctionBean functionBean = findFunctionBean(productId, functionSource);
        if (functionBean == null) {
            functionBean = findFunctionBean("common", functionSource);
        }

        if (functionBean != null) {
            knowledgeId = functionBean.getTextKnowledgeId();
            resolveKnowledgeLocale(functionBean.getSupportLanguage());
            backTitle.setText(ResourceUtils2.getStringId(functionBean.getTitleId()));
            requestionTitle.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Ignored when there is no WebView, as in accessory-manager mode.
     */
    private void setChromeClient() {
        if (null == webView) {
            return;
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public android.view.View getVideoLoadingProgressView() {
                // Returns an empty full-size frame, so no indicator is drawn while a video loads.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }

            @Override
            public void onShowCustomView(android.view.View view, final CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
            }
        });
    }

    private void setWebClient() {
        if (null == webView) {
            return;
        }
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Returns true when the URL fails the domain check or the check throws, and false when it
     * passes.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean isInternalUrl(WebResourceRequest request) {
        String url = request.getUrl().toString();
        boolean valid = false;
        try {
            valid = WebActivityUtil.isValidDomain(url);
        } catch (URISyntaxException e) {
            LogUtils.d(TAG, "WebView checkDomain exception");
        }
        return !valid;
    }

    /**
     * Builds a lowercase "language-country" locale, then rewrites knowledgeId for the first
     * supported-language entry that matches. For example, system language "fr" with country "FR"
     * gives "fr-fr", and "en_GB" gives "en-gb". If no locale can be built, the method returns
     * early and the zh-cn fallback at its end is skipped.
     */
    private void resolveKnowledgeLocale(String productSupportLanguage) {
        if (TextUtils.isEmpty(knowledgeId)) {
            return;
        }
        if (!TextUtils.isEmpty(productSupportLanguage)) {
            String locale = RegionUtils.getSystemLanguage().toLowerCase(Locale.ENGLISH);
            if (TextUtils.isEmpty(locale)) {
                Resources resources = getResources();
                if (resources == null) {
                    return;
                }
                Configuration configuration = resources.getConfiguration();
                Locale sysLocale = ResourceUtils.getLocale(this);
                if (configuration == null || sysLocale == null) {
                    return;
                }
                locale = sysLocale.toString().toLowerCase(Locale.ENGLISH);
            }
            // Only the first underscore becomes a hyphen, so "zh_cn_#hans" becomes "zh-cn_#hans".
            if (locale.contains("_")) {
                locale = locale.replaceFirst("_", "-");
            }
            if (!locale.contains("-")) {
                String country = RegionUtils.getCountry().toLowerCase(Locale.ENGLISH);
                if (TextUtils.isEmpty(country)) {
                    return;
                } else {
                    locale += "-" + country;
                }
            }

            LogUtils.d(TAG, "reqKnowledgeInfo locale=" + locale);

            // Entries are tried in listed order and the loop stops at the first match. For
            // example, locale "en-us" with "zh-cn,en-gb" skips "zh-cn" and matches "en-gb".
            String[] languageArray = productSupportLanguage.split(",");

            for (String language : languageArray) {
                if (matchKnowledgeId(language, locale)) {
                    break;
                }
            }
        }
        // A Chinese ID that is still unmatched outside the China region falls back to US English.
        if (knowledgeId.startsWith("zh-cn") && !RegionUtils.isChinaRegion(this)) {
            knowledgeId = knowledgeId.replace("zh-cn", "en-us");
        }
    }

    /**
     * Only one custom view can be shown at a time. A second request is dismissed at once through
     * its own callback.
     */
    private void showCustomView(android.view.View view, final WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();
        View decor = getWindow().getDecorView();
        if (!(decor instanceof FrameLayout)) {
            return;
        }
        FrameLayout decorView = (FrameLayout) decor;
        // A black holder that consumes touches is layered over the whole decor view, so the video
        // covers the activity content.
        fullscreenHolder = new FullscreenHolder(WebViewActivity.this);
        fullscreenHolder.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(fullscreenHolder, FULL_SCREEN_PARAMS);

        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    /**
     * 更新加载网页的进度
     */
    private void updateProgress(int newProgress) {
        // 100 marks the end of a load. The bar hides and, in dark mode, the WebView hidden in
        // initWebView is revealed. Any lower value brings the bar back for the next load.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
            if (isDarkMode) {
                webView.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * 请求知识详情
     *
     * @param knowledgeId knowledgeId
     * @param function function
     * @param deviceId deviceId
     * @param deviceMac deviceMac
     */
    public void fetchKnowledgeDetail(String knowledgeId, final String function, final String deviceId,
            final String deviceMac) {
        // The service host comes from GRS for this package. The knowledgeId parameter hides the
        // field of the same name, so the ID passed in is the one sent.
        String baseUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE);
        HelpApiHelper.getKnowledgeDetail(baseUrl + knowledgeDetailPath, knowledgeId, new CommonCallback<CallbackBean>() {
            @Override
            public void onSuccess(CallbackBean response) {
                onKnowledgeLoaded(response, function, deviceId, deviceMac);
            }

            @Override
            public void onFail(String msg) {
                // Any request failure shows the network-error layout and toast, whatever the
                // cause.
                showNetworkError();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mParallelSupportApi.setActivitySupport(true);
        super.onCreate(savedInstanceState);

        LogUtils.i(TAG, "判断是否是管家");

        // 判断是否是管家,是则布局不引入webview
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            LogUtils.i(TAG, "是管家，布局不引入webview");
            setContentView(R.layout.audiosdk_activity_without_web_view);
        } else {
            setContentView(R.layout.audiosdk_activity_web_view);
            initWebView();
        }
        // initData runs last because it writes to views that initView binds.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases WebView resources after the base destroy logic has run.
            WebActivityUtil.releaseWebView(webView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Repeated key events from holding the key go
        // to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackOrFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Backdrop for fullscreen video. It paints black behind the custom view.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            int color = ctx.getResources().getColor(android.R.color.black);
            setBackgroundColor(color);
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch, so touches never reach the activity views under the fullscreen
            // layer.
            return true;
        }
    }
}
