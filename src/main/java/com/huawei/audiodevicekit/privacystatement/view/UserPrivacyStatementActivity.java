/*
 * Shows a user agreement or privacy statement in a WebView, choosing the content from the
 * launching intent's extras. onCreate runs initView, initWebView and initData in that order, and
 * initData either loads a supplied or locally resolved URL, loads HTML text directly, or asks
 * ProtocolUploadApi for an address. If that request fails, privacyTypeJudgment falls back to local
 * addresses. The custom WebViewClient decides where tapped links go, and the shared mTitle field
 * is set along each path before it is applied to the title bar. Going back steps through WebView
 * history before the activity closes.
 */
package com.huawei.audiodevicekit.privacystatement.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.webview.SecurityWebViewClient;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyDialogHelper;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.WebActivityUtil;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import config.EndpointKey;
import config.PackageName;

import app.dialog.AppJumpUtils;
import app.grs.GrsUrlManager;
import app.view.BrowserChoiceCallback;
import app.devicedialog.DeviceActionView;
import privacy.web.PrivacyJsBridge;
import router.FentaViaHelper;
import storage.AssetsUtils;
import click.ViewClickUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * 用户隐私声明
 */
@Router(path = "/privacystatement/activity/UserPrivacyStatementActivity")
public class UserPrivacyStatementActivity extends BaseActivity {
    private static final String TAG = "UserPrivacyStatementActivity";

    /**
     * Key handed to AppJumpUtils.jumpToApp when the user is asked before a link opens in an
     * external browser.
     */
    private static final String KEY_FIRST_IN_BROWSER = "firstInBrowser";

    /**
     * Joined with the lowercased "Vendor" to form the "id1.cloud.vendor" fragment; URLs containing
     * it are handed to the system instead of the WebView.
     */
    private static final String ID1_CLOUD = "id1.cloud.";

    private HmTitleBar mTitleBar;

    private WebView mWebView;

    private ProgressBar mProgressBar;

    private NetworkErrorView mNetworkErrorView;

    /**
     * Shared title: set from the intent, then overwritten by initData's switch or getUrl, and
     * applied to mTitleBar after each load path.
     */
    private String mTitle;

    private HwButton mBtnStopService;

    private HwColumnLinearLayout mClStopService;

    /**
     * setContext returns the client itself, so the field initializer can hand the activity in as
     * the Context used by the browser-choice callback.
     */
    private WebViewClient privacyWebViewClient = new SecurityWebViewClient() {
        private Context context;

        public WebViewClient setContext(Context context){
            this.context = context;
            return this;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar even when the page ends without onProgressChanged reaching
            // 100.
            mProgressBar.setVisibility(View.GONE);
            LogUtils.d(TAG, "onPageFinished = ");
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            LogUtils.e(TAG, "onReceivedClientCertRequest");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.e(TAG, "onReceivedError = %s", String.valueOf(error));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.e(TAG, "onReceivedSslError");
            // Cancels the load on any SSL error instead of proceeding with the certificate.
            handler.cancel();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e(TAG, "The WebView rendering process crashed!");
            // Calls the base finish directly, skipping this class's finish override, which would
            // try goBack on the crashed WebView. Returning true reports the crash as handled, so
            // the app process is not killed with the renderer.
            UserPrivacyStatementActivity.super.finish();
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() == null) {
                LogUtils.e(TAG, "shouldOverrideUrlLoading:request.getUrl() is null");
                return false;
            }
            // Every branch below returns true, so the WebView never navigates by itself; each
            // branch loads the URL its own way.
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && url.startsWith("file:///android_asset")
            && (url.contains("cervical_health_explicit_list.html") || url.contains("cervical_health_explicit_list_night.html"))) {
                String endUrl = url.substring(url.lastIndexOf("/") + 1);
                String cervicalHealthPrivacyAddress = AssetsUtils.readAssetFileText(endUrl, UserPrivacyStatementActivity.this);
                mWebView.loadDataWithBaseURL(null, cervicalHealthPrivacyAddress, "text/html", "utf-8", null);
                return true;
            }

            if (!TextUtils.isEmpty(url) && url.contains(ID1_CLOUD + "Vendor".toLowerCase())) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            BrowserChoiceCallback browserChoiceCallback = null;
            // A non-null current URL means a page is already showing, so this is a link tap. A
            // null URL means the first load, which stays inside this WebView through loadUrl and
            // its network check.
            if (view.getUrl() != null) {
                // links clicked inside a loaded page open in an external browser after the user confirms
                browserChoiceCallback = new BrowserChoiceCallback() {
                    @Override
                    public void onConfirm() {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ActivityUtils.startIntent(context, intent);
                    }

                    @Override
                    public void cancel() {

                    }
                };
                AppJumpUtils.jumpToApp(context, KEY_FIRST_IN_BROWSER, browserChoiceCallback);

            } else {
                mWebView = view;
                loadUrl(url);
            }

            return true;
        }
    }.setContext(this);

    /**
     * Back navigation, including the title bar's navigate icon, first walks the WebView history
     * and closes the activity only when there is nothing to go back to.
     */
    @Override
    public void finish() {
        if (mWebView != null && mWebView.canGoBack()) {
            // 返回之前页面
            mWebView.goBack();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // initView must run first because initWebView and initData both dereference mWebView and
        // mTitleBar. initData comes last so the client and settings are installed before any page
        // loads.
        initView();
        initWebView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the base teardown, so no page keeps running once the activity
        // is destroyed.
        WebActivityUtil.releaseWebView(mWebView);
    }

    /**
     * Also re-run by the network error view's refresh button, which repeats the whole selection,
     * including the JavaScript interface registration.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent is null");
            return;
        }

        mTitle = intent.getStringExtra("title");
        String siteCode = intent.getStringExtra("nps_site_code");
        String address = intent.getStringExtra("urlAddress");
        int mCervicalType = intent.getIntExtra("healthType", 0);
        // One bridge object is exposed to page scripts under three names, all carrying the
        // "healthType" extra (default 0).
        PrivacyJsBridge mPrivacyJsBridge = new PrivacyJsBridge();
        mPrivacyJsBridge.setCervicalType(mCervicalType);
        mWebView.addJavascriptInterface(mPrivacyJsBridge, "checkMore");
        mWebView.addJavascriptInterface(mPrivacyJsBridge, "agrattr");
        mWebView.addJavascriptInterface(mPrivacyJsBridge, "cervicalVersion");

        int textType = intent.getIntExtra("textType", 0);
        // A non-empty "urlAddress" extra wins over "textType", and the title comes from the
        // "title" extra.
        if (!TextUtils.isEmpty(address)) {
            loadUrl(address);
            mTitleBar.setTitleText(mTitle);
            return;
        }
        switch (textType) {
            case 0:
                // Cases 0, 1, 12 and 13 resolve a local address for the current theme and set a
                // fixed title; unknown types fall to the default and load an empty address.
                address = PrivacyStatementHelper.getInstance().getProtocolAddress(isDarkMode);
                mTitle = getString(R.string.user_protocol_title);
                break;
            case 1:
                address = PrivacyStatementHelper.getInstance().getPrivacyAddress(isDarkMode);
                mTitle = getString(R.string.privacy_statement_title);
                break;
            case 12:
                address = PrivacyStatementHelper.getInstance().getAudioAppUserAddress(isDarkMode);
                mTitle = getString(R.string.user_protocol_title);
                break;
            case 13:
                address = PrivacyStatementHelper.getInstance().getAudioAppPrivacyAddressAddress(isDarkMode);
                mTitle = getString(R.string.privacy_statement_title);
                break;
            case 4:
            case 5:
                // mTitle is not reassigned here, so these pages keep the "title" extra as their
                // heading.
                address = buildHonorUrlAddress(textType);
                break;
            case 2:
                if (ProductConfig2.getInstance().isSmartLife()) {
                    // On the isSmartLife product config, the open-source statement is supplied as
                    // HTML text and loaded directly, skipping loadUrl's network check.
                    String openSource = PrivacyStatementHelper.getInstance()
                            .getOpenSourceAddress(this, isDarkMode);
                    mWebView.loadDataWithBaseURL(null, openSource, "text/html", "utf-8", null);
                    mTitleBar.setTitleText(mTitle);
                    return;
                } else {
                    address = PrivacyStatementHelper.getInstance().getOpenSourceAddress(isDarkMode);
                }
                break;
            case 8:
                String npsRemoteDetectionPrivacy = PrivacyStatementHelper.getInstance()
                        .getNpsRemoteDetectionPrivacyAddress(this, siteCode, isDarkMode);
                mWebView.loadDataWithBaseURL(null, npsRemoteDetectionPrivacy, "text/html", "utf-8", null);
                mTitleBar.setTitleText(mTitle);
                return;
            case 9:
                String cervicalHealthPrivacy = PrivacyStatementHelper.getInstance()
                        .getCervicalHealthPrivacyAddress(this, isDarkMode);
                mWebView.loadDataWithBaseURL(null, cervicalHealthPrivacy, "text/html", "utf-8", null);
                mTitleBar.setTitleText(mTitle);
                return;
            case 6:
            case 7:
            case 14:
            case 15:
            case 16:
            case 17:
                // These types fetch the address from the network first; on failure, getUrl
                // supplies the local address and title.
                loadNetStatement(textType);
                return;
            case 18:
                DeviceActionView doryMarlinServiceApi =
                    FentaViaHelper.getService(DeviceActionView.class, "/dorymarlin/service/DoryMarlinServiceApi");
                // The stop-service area is visible when the service lookup returns null or the
                // service reports connected. It is hidden only for a found, disconnected service.
                if (doryMarlinServiceApi == null || doryMarlinServiceApi.isConnected()) {
                    mClStopService.setVisibility(View.VISIBLE);
                } else {
                    mClStopService.setVisibility(View.GONE);
                }
                ViewClickUtils.setOnSafeClickListener(mBtnStopService,
                    () -> PrivacyDialogHelper.stopHealthCareDialog(this, this::finish));
                loadNetStatement(textType);
                return;
            default:
                address = "";
                break;
        }
        loadUrl(address);
        mTitleBar.setTitleText(mTitle);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.hm_title);
        mClStopService = findViewById(R.id.cl_stop_service);
        mBtnStopService = findViewById(R.id.btn_stop_service);
        mTitleBar.setMenuIconVisibility(false);
        mTitleBar.setOnIvAppBarNavigateClickListener(view -> finish());
        mWebView = findViewById(R.id.webview);
        mWebView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mProgressBar = findViewById(R.id.progress_bar);
        mNetworkErrorView = findViewById(R.id.network_error_view);
        // The error view stays hidden until loadUrl finds no connection.
        mNetworkErrorView.setTipsText(getString(R.string.network_unavailable));
    }

    private void initWebView() {
        try {
            // A failure to configure settings is only logged; the client and chrome client are
            // still installed.
            WebActivityUtil.configureWebSettings(mWebView);
        } catch (IOException e) {
            LogUtils.d(TAG, "init webView failed");
        }
        WebActivityUtil.setupWebView(mWebView, privacyWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below it the bar is shown if needed and its value
                // updated, so a new load brings it back.
                if (newProgress == 100) {
                    LogUtils.d(TAG, "onProgressChanged 100");
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    LogUtils.d(TAG, "onProgressChanged" + newProgress);
                    if (mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * Fallback after a failed agreement request. It posts to the UI thread because onFail may
     * arrive off the main thread, and WebView and view calls must run there.
     */
    private void privacyTypeJudgment(int textType) {
        runOnUiThread(() -> {
            // Type 18 has no entry in getUrl, so it loads the health-care statement as local HTML
            // text with its own title.
            if (textType == 18) {
                String stopHealthCare = PrivacyStatementHelper.getInstance()
                    .getHealthCarePrivacyAddress(this, isDarkMode);
                mTitle = getString(R.string.health_care_statement_privacy);
                mWebView.loadDataWithBaseURL(null, stopHealthCare, "text/html", "utf-8", null);
                mTitleBar.setTitleText(mTitle);
                return;
            }
            // getUrl sets mTitle as a side effect, so the title bar is updated after it returns.
            String urlLast = getUrl(textType);
            loadUrl(urlLast);
            mTitleBar.setTitleText(mTitle);
        });
    }

    private void loadNetStatement(int type) {
        // Shows the intent's title right away; a successful fetch keeps it, while the failure path
        // replaces it through getUrl.
        mTitleBar.setTitleText(mTitle);
        ProtocolUploadApi.getInstance().getAgreements(type, new CommonCallback<String>() {
            @Override
            public void onSuccess(String urlAddress) {
                // Moves to the UI thread before touching the WebView, because the callback thread
                // is not guaranteed.
                runOnUiThread(() -> loadAgreementUrl(urlAddress));
            }

            private void loadAgreementUrl(String urlAddress) {
                loadUrl(urlAddress);
            }

            @Override
            public void onFail(String errorMsg) {
                // fall back to the locally configured statement address
                privacyTypeJudgment(type);
            }
        });
    }

    /**
     * Without a connection, the error view appears and nothing loads. Its refresh re-runs initData
     * rather than retrying only this URL, so the address is resolved again.
     */
    private void loadUrl(String url) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
            mNetworkErrorView.setOnRefreshClickListener(view -> initData());
            return;
        }
        // Hides a leftover error view once the connection is back, before the page loads.
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
        // Every non-HTML-text load goes through this helper, including the empty string from
        // unmatched types.
        WebActivityUtil.loadUrlSafely(this, mWebView, url);
    }

    /**
     * Maps the network-statement types 6, 7, 14 to 17 to local addresses and titles. Any other
     * type logs an error, returns "" and leaves mTitle unchanged.
     */
    private String getUrl(int textType) {
        String url = "";
        switch (textType) {
            case 6:
                url = PrivacyStatementHelper.getInstance().getProtocolAddress(isDarkMode);
                mTitle = getString(R.string.user_protocol_title);
                break;
            case 7:
                url = PrivacyStatementHelper.getInstance().getPrivacyAddress(isDarkMode);
                mTitle = getString(R.string.privacy_statement_title);
                break;
            case 14:
                url = PrivacyStatementHelper.getInstance().getAudioAppUserAddress(isDarkMode);
                // The app name resource is formatted into the title string, and 15 below does the
                // same.
                mTitle = getString(R.string.audio_user_statement, getString(R.string.genesis_app_name));
                break;
            case 15:
                url = PrivacyStatementHelper.getInstance().getAudioAppPrivacyAddressAddress(isDarkMode);
                mTitle = getString(R.string.audio_privacy_statement, getString(R.string.genesis_app_name));
                break;
            case 16:
                url = PrivacyStatementHelper.getInstance().getInfoCollectionAddress(isDarkMode);
                mTitle = getString(R.string.open_personal_information_collection);
                break;
            case 17:
                url = PrivacyStatementHelper.getInstance().getThirdPartiesInfoAddress(isDarkMode);
                mTitle = getString(R.string.open_third_parties_info);
                break;
            default:
                LogUtils.e(TAG, "loadNetStatement:onFail type not fit");
                break;
        }
        return url;
    }

    private String buildHonorUrlAddress(int type) {
        StringBuilder sb = new StringBuilder();
        // The base comes from GrsUrlManager for the AUDIO_DEVICE_KIT package and
        // HONOR_OTTER_PRIVACY endpoint, and a page path plus query is appended to it.
        sb.append(GrsUrlManager.getInstance().getGrsUrl(
            PackageName.AUDIO_DEVICE_KIT, EndpointKey.HONOR_OTTER_PRIVACY));
        // Type 4 gets the privacy-statement page; every other caller value (only 5 reaches here)
        // gets the user-agreement page.
        if (type == 4) {
            sb.append("minisite/cloudservice/partner-audioassistant/privacy-statement.htm?");
        } else {
            sb.append("minisite/cloudservice/earbuds-useragreement/protocol-statement.htm?");
        }

        Locale locale = RegionUtils.getLocale();
        String countryCode = RegionUtils.getCountryCode();
        // A missing locale or empty country code falls back to the fixed query
        // "country=CN&language=zh_cn".
        if (locale == null || TextUtils.isEmpty(countryCode)) {
            sb.append("country=CN&language=zh_cn");
        } else {
            // For example, locale language "en" with country code "GB" gives
            // "country=GB&language=en-GB".
            sb.append("country=").append(countryCode);
            sb.append("&language=").append(locale.getLanguage());
            sb.append("-").append(countryCode);
        }
        // Sets the title here because case 4/5 in initData falls through to loadUrl without a
        // title of its own; the title is the intent's "title" extra.
        mTitleBar.setTitleText(mTitle);
        return sb.toString();
    }


}
