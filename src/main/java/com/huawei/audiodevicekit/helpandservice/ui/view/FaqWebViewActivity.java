/*
 * Shows one FAQ article in a WebView. The article is looked up by the knowledge id from the
 * launching intent. On each resume with a network, fetchKnowledgeDetail asks a service endpoint
 * (base URL resolved through GrsUrlManager) for the article. The first result's URL then passes
 * through handleFaqResponse, loadUrl, a network check, an optional browser-choice prompt and
 * loadWebUrl. The WebView and its clients are only set up when isAudioAccessoryManager is false.
 * The chrome client drives the progress bar and full-screen video through a holder added to the
 * decor view. The view client autoplays the first video after each page finishes and then may show
 * a mobile traffic dialog. Layout state is switched among content, empty and network-error views.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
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
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.webview.SecurityWebViewClient;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.uikit.utils.MobileTrafficUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.WebActivityUtil;

import app.grs.GrsUrlManager;

import app.mvp.view.FeedbackView;
import app.mvp.view.GuideView;

import config.EndpointKey;
import config.PackageName;

import app.helpservice.presenter.HelpMainPresenter;

import app.view.BrowserChoiceCallback;

import app.dialog.AppJumpUtils;

import nps.NpsRequests;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Registered under a router path so other modules can open the page by path; the extras read in
 * initData are knowledgeId, resourceTitle and pageTitle.
 */
@Router(path = "/helpandservice/activity/FaqWebViewActivity")
public class FaqWebViewActivity extends MyBaseAppCompatActivity<FeedbackView, GuideView> implements GuideView {
    private static final String TAG = "FaqWebViewActivity";

    /**
     * Package-private rather than private because TrafficDialogCallback calls loadUrl on it
     * directly; stays null when the accessory-manager layout is used.
     */
    WebView webView;
    private TextView questionTitleView;
    private TextView backTitleView;
    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;
    private String knowledgeId;
    private String resourceTitle;
    private String pageTitle;
    private NetworkErrorView networkErrorView;

    /**
     * The three full-screen fields are set together in showCustomView and cleared in
     * exitFullscreen; a non-null customView means a video is currently full screen.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by the holder and the video view so both fill their parent.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    @Override
    public FeedbackView createPresenter() {
        return new HelpMainPresenter();
    }

    @Override
    public GuideView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        // 管家不需要引入webview 没有这个布局
        LogUtils.i(TAG, "判断是否是管家");
        // The accessory-manager layout has no WebView, which is why onCreate skips initWebView in
        // the same case.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            LogUtils.i(TAG, "是管家，布局不引入webview");
            return R.layout.faq_activity_without_web_view;
        } else {
            return R.layout.faq_activity_web_view;
        }
    }

    /**
     * Relies on the views found in initView, so initView must already have run.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            knowledgeId = intent.getStringExtra("knowledgeId");
            resourceTitle = intent.getStringExtra("resourceTitle");
            pageTitle = intent.getStringExtra("pageTitle");
        }

        // Without an id there is nothing to fetch, so the empty layout is shown and the refresh
        // listener is never registered.
        if (TextUtils.isEmpty(knowledgeId)) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Outside the Chinese region a Chinese-locale id is swapped for the English one; for
            // example "zh-cn-123" becomes "en-us-123". String.replace swaps every occurrence, not
            // only the prefix.
            if (knowledgeId.startsWith("zh-cn") && !RegionUtils.isChineseRegion(this)) {
                knowledgeId = knowledgeId.replace("zh-cn", "en-us");
            }
            if (!TextUtils.isEmpty(resourceTitle)) {
                questionTitleView.setText(resourceTitle);
            } else {
                questionTitleView.setVisibility(View.GONE);
            }
            backTitleView.setText(pageTitle);
            networkErrorView.setOnRefreshClickListener(this::onRefreshClick);
        }
    }

    @Override
    protected void initView() {
        contentLayout = findViewById(R.id.ll_layout);
        networkErrorView = findViewById(R.id.network_error_view);
        emptyLayout = findViewById(R.id.rl_null);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        questionTitleView = findViewById(R.id.tv_requestion_title);
        backTitleView = findViewById(R.id.tv_back_title);
    }

    /**
     * The WebView is only configured when the layout contains one; in the accessory-manager case
     * webView stays null, and the later null checks rely on that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 管家不需要引入webview 没有这个布局
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            return;
        }
        initWebView();
    }

    /**
     * Releases the WebView only if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            WebActivityUtil.releaseWebView(webView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event acts, so holding back does not pop several history entries
        // or close the page at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The article is fetched again on every resume, so returning to the page reloads it; without a
     * network only the error view is shown and nothing is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(this)) {
            contentLayout.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(knowledgeId)) {
                fetchKnowledgeDetail(knowledgeId);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request callback may not run on the main thread, so view changes are posted to the UI
     * thread.
     */
    private void postCallbackResult(CallbackBean entry) {
        runOnUiThread(() -> handleFaqResponse(entry));
    }

    /**
     * Fetches the knowledge details for the given knowledge id.
     *
     * @param knowledgeId The knowledge id.
     */
    public void fetchKnowledgeDetail(String knowledgeId) {
        // The endpoint is the GRS base URL plus a fixed path; the knowledge id goes to NpsRequests
        // as a separate argument.
        String baseUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE);
        String apiUrl = baseUrl + "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findAppKnowlegeDetails/1";
        NpsRequests.fetchIntervals(apiUrl,
                knowledgeId,
                new CommonCallback<CallbackBean>() {
                    @Override
                    public void onSuccess(CallbackBean data) {
                        postCallbackResult(data);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // On failure the empty state is shown on the UI thread, hiding the
                        // content.
                        runOnUiThread(this::showEmptyState);
                    }

                    private void showEmptyState() {
                        contentLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Only the first entry's URL is loaded; a null response, null data, a null list or an empty
     * list all fall back to the empty layout.
     */
    private void handleFaqResponse(CallbackBean data) {
        if (data != null && data.getResponseData() != null && data.getResponseData().getrList() != null &&
                data.getResponseData().getrList().size() > 0) {
            loadUrl(data.getResponseData().getrList().get(0).getUrl());
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The script result arrives as a string; the literal "null" means there is no value to act on,
     * so no traffic dialog is shown.
     */
    private void onVideoPlayResult(String receiveValue) {
        LogUtils.i(TAG, "onReceiveValue = %s", receiveValue);
        if (TextUtils.equals(receiveValue, "null")) {
            return;
        }
        MobileTrafficUtils.showMobileTrafficDialog(this, new TrafficDialogCallback(this));
    }

    private void showWebContent() {
        contentLayout.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Without a network the tap only logs, leaving the error view visible so the user can retry.
     */
    private void onRefreshClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            runOnUiThread(this::showWebContent);
            if (!TextUtils.isEmpty(knowledgeId)) {
                fetchKnowledgeDetail(knowledgeId);
            }
        } else {
            LogUtils.i(TAG, "No Internet connection. Check your network settings");
        }
    }

    private void onBackClick(View view) {
        goBackOrFinish();
    }

    /**
     * Only called when the layout has a WebView; JavaScript is enabled because autoPlayVideo runs
     * a script after each page load.
     */
    private void initWebView() {
        webView = findViewById(R.id.wb_content);
        webView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

        // 调整页面的宽度，以适应屏幕
        WebSettings wSet = webView.getSettings();
        wSet.setUseWideViewPort(true);
        wSet.setGeolocationEnabled(false);
        wSet.setAllowContentAccess(false);
        wSet.setJavaScriptEnabled(true);
        wSet.setAllowFileAccess(false);
        //是否支持夜间模式功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // In dark mode the WebView stays invisible until updateProgress reports 100, and
            // force-dark is applied.
            if (isDarkMode) {
                webView.setVisibility(View.INVISIBLE);
                wSet.setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                webView.setVisibility(View.VISIBLE);
                wSet.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
        // Failure of the shared settings helper is only logged; the WebView keeps the settings
        // applied above.
        try {
            WebActivityUtil.configureWebSettings(webView);
        } catch (IOException e) {
            LogUtils.d(TAG, "WebView show view exception");
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        setupWebChromeClient();
        setupWebViewClient();
        // Force-dark is set again after the helper and client setup, so the final setting in dark
        // mode is FORCE_DARK_ON.
        if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        }
    }

    /**
     * Called by the chrome client with values 0 to 100; at 100 or more the bar is hidden and a
     * WebView hidden for dark mode is revealed, and below that the bar is shown and updated.
     */
    private void updateProgress(int progress) {
        ProgressBar pbRecharge = findViewById(R.id.pb_recharge);
        if (progress >= 100) {
            pbRecharge.setVisibility(View.GONE);
            if (isDarkMode) {
                webView.setVisibility(View.VISIBLE);
            }
        } else {
            if (pbRecharge.getVisibility() == View.GONE) {
                pbRecharge.setVisibility(View.VISIBLE);
            }
            pbRecharge.setProgress(progress);
        }
    }

    private void onWebViewError(WebView view) {
    }

    /**
     * Only 404 and 500 replace the page with the empty layout; any other HTTP error leaves the
     * content visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void handleHttpError(WebResourceResponse errorResponse) {
        int statusCode = errorResponse.getStatusCode();
        if (statusCode == 404 || statusCode == 500) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after every page finish; the play result goes to onVideoPlayResult.
     */
    private void autoPlayVideo() {
        if (webView == null) {
            return;
        }
        LogUtils.i(TAG, "onPageFinished");
        webView.evaluateJavascript("javascript:document.getElementsByTagName('video')[0].play()",
                this::onVideoPlayResult);
    }

    /**
     * Walks back through WebView history first and closes the activity only when there is no
     * history or no WebView.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The network check reports asynchronously, so loading continues in onNetworkChecked.
     */
    private void loadUrl(final String url) {
        NetworkUtils.checkNetwork(networkAvailable -> onNetworkChecked(url, networkAvailable));
    }

    private void onNetworkChecked(String url, Boolean networkAvailable) {
        loadUrlIfNetworkAvailable(url, networkAvailable);
    }

    /**
     * For accessory-manager and smart-audio builds the user is asked first; confirming loads the
     * URL and cancelling closes the page.
     */
    private void loadUrlIfNetworkAvailable(String url, Boolean networkAvailable) {
        if (!networkAvailable) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.network_unavailable));
            return;
        }
        if (ProductConfig2.getInstance().isAudioAccessoryManager()
                || ProductConfig2.getInstance().isSmartAudio()) {
            AppJumpUtils.jumpToApp(this, "firstInBrowser", new BrowserChoiceCallback() {

                @Override
                public void onConfirm() {
                    loadWebUrl(url);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        } else {
            loadWebUrl(url);
        }
    }

    /**
     * URLs that fail isValidDomain are ignored, and a parse failure is only printed; in both cases
     * the current layout state is kept. Smart-audio builds open the URL externally and finish;
     * others load it in this WebView.
     */
    private void loadWebUrl(String url) {
        // 展示web数据
        try {
            if (WebActivityUtil.isValidDomain(url)) {
                emptyLayout.setVisibility(View.GONE);
                if (ProductConfig2.getInstance().isSmartAudio()) {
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
     * Always returns true, so the WebView never follows a link itself. For links that pass the
     * domain check the user is offered the choice and, on confirm, the URI is opened through
     * WebActivityUtil.openUri. Links that fail the check get no action.
     */
    private boolean handleUrlOverride(WebResourceRequest request) {
        if (!isOutsideDomain(request)) {
            AppJumpUtils.jumpToApp(this, "firstInBrowser", new BrowserChoiceCallback() {

                @Override
                public void onConfirm() {
                    WebActivityUtil.openUri(FaqWebViewActivity.this, request.getUrl());
                }

                @Override
                public void cancel() {
                    LogUtils.i(TAG, "cancel");
                }
            });
        }
        return true;
    }

    /**
     * A URL that cannot be parsed is treated as outside the domain.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean isOutsideDomain(WebResourceRequest request) {
        String url = request.getUrl().toString();
        try {
            return !WebActivityUtil.isValidDomain(url);
        } catch (URISyntaxException e) {
            LogUtils.d(TAG, "WebView checkDomain exception");
        }
        return true;
    }

    /**
     * The client is a field initialized when the object is constructed, so it already exists when
     * onCreate reaches this.
     */
    private void setupWebViewClient() {
        if (null == webView) {
            return;
        }
        webView.setWebViewClient(webViewClient);
    }

    private void setupWebChromeClient() {
        if (null == webView) {
            return;
        }
        // Returns an empty full-size frame as the video loading view, so no default spinner is
        // shown.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(FaqWebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                updateProgress(progress);
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }
        };

        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Only one full-screen view is allowed; a second request is answered immediately through its
     * own callback. If the decor view is not a FrameLayout, nothing is attached and the callback
     * is not stored.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // 1. 已有全屏视图则直接隐藏新视图
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.getWindow().getDecorView();

        // 2. 绑定相关控件
        View decorView = this.getWindow().getDecorView();
        if (!(decorView instanceof FrameLayout)) {
            return;
        }
        FrameLayout decor = (FrameLayout) decorView;
        fullscreenContainer = new FullscreenHolder(FaqWebViewActivity.this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setFullscreenFlag(false);

        // 3. 保存回调
        this.customViewCallback = callback;
    }

    /**
     * 退出全屏
     */
    private void exitFullscreen() {
        // 1. 退出全屏首先判断此WebView全屏了才处理
        if (customView == null || webView == null) {
            return;
        }
        // 2. 竖屏状态栏
        setFullscreenFlag(true);
        // 3.释放并移除资源
        View decorView = getWindow().getDecorView();
        if (!(decorView instanceof FrameLayout)) {
            return;
        }
        FrameLayout decor = (FrameLayout) decorView;
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }


    /**
     * FLAG_FULLSCREEN is the mask, so only that bit changes: passing false sets it, and passing
     * true writes 0 and clears it.
     */
    private void setFullscreenFlag(boolean exitFullScreen) {
        final int uiOptions = exitFullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(uiOptions, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for full-screen video that consumes every touch, so taps never reach the
     * views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Extends the shared SecurityWebViewClient and adds page-finish autoplay plus main-frame error
     * handling.
     */
    private SecurityWebViewClient webViewClient = new SecurityWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            autoPlayVideo();
        }

        /**
         * 申请客户端证书。
         */
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        /**
         * 接收web内容加载失败
         */

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onWebViewError(view);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request.isForMainFrame()) {
                handleHttpError(errorResponse);
            }
        }

        // Any SSL error cancels the load.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        // The decision is delegated to handleUrlOverride, which always returns true.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.d(TAG, "shouldOverrideUrlLoading");
            return handleUrlOverride(request);
        }

        // Only main-frame failures switch to the empty layout; failed sub-resources leave the page
        // shown.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    };
}
