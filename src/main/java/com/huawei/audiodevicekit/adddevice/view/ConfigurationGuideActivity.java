/*
 * Shows a web-based configuration guide for one product and gates moving on behind a confirmation
 * checkbox. onCreate reads productId from the intent, builds the views, loads the product's help
 * page into a WebView and then wires up listeners. Ticking the box enables the next button, which
 * opens AudioAppAddDeviceActivity with the same productId. A custom WebViewClient overrides the
 * page's reported language when a page starts and, in night mode, injects a dark stylesheet when a
 * page finishes.
 */
package com.huawei.audiodevicekit.adddevice.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Locale;

import storage.AssetsUtils;

import app.cloudurl.CloudUrls;
import app.cloudurl.ColonPairs;

import click.ViewClickUtils;

/**
 * 配置指引Activity
 *
 */
public class ConfigurationGuideActivity extends BaseActivity {
    private static final String LOG_TAG = ConfigurationGuideActivity.class.getSimpleName();
    private String productId;
    private WebView webView;
    /**
     * Mirrors the checkbox state; it is set only through setNextEnabled and read by the
     * next-button handler.
     */
    private boolean isChecked = false;
    private CheckBox completeCheckBox;
    private HwButton nextButton;
    private LinearLayout checkLayout;
    private NestedScrollView scrollView;
    private HmTitleBar titleBar;
    private BaseTextView completeCheckText;

    /**
     * getContext
     *
     * @return Context
     */
    public Context getContext() {
        // Returns the activity itself; the anonymous WebViewClient uses it to reach resources and
        // assets.
        return ConfigurationGuideActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because initView loads the guide page from productId. setOnclick
        // comes last because it needs the views that initView finds.
        initData();
        initView();
        setOnclick();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(LOG_TAG, "intent is null");
            return;
        }
        productId = intent.getStringExtra("productId");
        LogUtils.d(LOG_TAG, "productId = " + productId);
    }

    /**
     * initView
     */
    protected void initView() {
        LogUtils.d(LOG_TAG, "initView-start");
        setContentView(R.layout.activity_configuration_guide);
        titleBar = findViewById(R.id.configuration_guide_title_bar);
        titleBar.setTitleText(R.string.configuration_guide);
        titleBar.setMenuIconVisibility(false);
        titleBar.setEnabled(true);
        webView = findViewById(R.id.web_view);
        configureWebView();
        checkLayout = findViewById(R.id.ll_complete_check);
        completeCheckBox = findViewById(R.id.complete_check);
        completeCheckText = findViewById(R.id.complete_check_text);
        completeCheckText.setText(R.string.complete_check_text);
        nextButton = findViewById(R.id.btn_next);
        scrollView = findViewById(R.id.root_scrollView);

        loadGuideImage();
        LogUtils.d(LOG_TAG, "initView-end");
    }

    private void loadGuideImage() {
        // With no productId, no page is loaded and the WebView stays blank.
        if (TextUtils.isEmpty(productId)) {
            LogUtils.i(LOG_TAG, "setConfigurationGuideImage mProductId is null");
            return;
        }
        String productIdTemp = productId;
        if (!TextUtils.isEmpty(productId) && productId.contains(":")) {
            // A productId containing a colon is reduced with ColonPairs.firstPart before the help
            // URL is built; one without a colon is used as is.
            productIdTemp = ColonPairs.firstPart(productId);
        }
        webView.loadUrl(CloudUrls.helpUrl(productIdTemp));
    }

    /**
     * setOnclick
     */
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(v -> onBackPressed());
        completeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the field and the next button's enabled state in step with the box.
                setNextEnabled(isChecked);
            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the row toggles the checkbox, which in turn fires the change
                // listener above.
                completeCheckBox.performClick();
            }
        });
        ViewClickUtils.setOnClick(nextButton, () -> {
            // If the button is clicked while the box is unticked, a toast is shown and nothing
            // opens.
            if (!isChecked) {
                ToastUtils.showShortToastById(R.string.complete_check_tips);
                return;
            }
            BiReportUtils.dotting("oper_key", "46302002");
            Intent intent = new Intent(ConfigurationGuideActivity.this, AudioAppAddDeviceActivity.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        });
    }

    /**
     * configureWebView
     */
    public void configureWebView() {
        // Zero is a fully transparent colour, so the screen background shows through until the
        // page draws.
        webView.setBackgroundColor(0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowContentAccess(false);
        // JavaScript stays on because the client below injects scripts; file access, content
        // access and geolocation are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webView.setWebViewClient(webViewClient);
    }

    private void setNextEnabled(boolean enabled) {
        isChecked = enabled;
        nextButton.setEnabled(enabled);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Runs only in night mode; in day mode the page keeps its own styles.
            if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    != Configuration.UI_MODE_NIGHT_YES) {
                return;
            }
            String css = AssetsUtils.readAssetString(getContext(), "HelpDarkPluginStyle.css");
            // The CSS asset is base64-encoded, using the platform default charset, into a data URL
            // for a stylesheet link.
            String base64Text = Base64.getEncoder().encodeToString(css.getBytes(Charset.defaultCharset()));
            // The script adds a stylesheet link with a fixed id, or updates the href of an
            // existing one. If the href is already identical it returns early, so repeated
            // page-finished callbacks do not stack copies.
            webView.evaluateJavascript(String.format("(function(){\n" +
                    " var cssstr = 'data:text/css;base64, %s';\n" +
                    " if(document.getElementById('huaweiblackcss')){\n" +
                    " if(document.getElementById('huaweiblackcss').href == cssstr){\n" +
                    " return;\n" +
                    " }\n" +
                    " document.getElementById('huaweiblackcss').href = cssstr;\n" +
                    " return;\n" +
                    " }\n" +
                    " var css = document.createElement('link');\n" +
                    " css.id = 'huaweiblackcss';\n" +
                    "css.rel = 'stylesheet';\n" +
                    " css.href = cssstr;\n" +
                    "document.getElementsByTagName('head')[0].appendChild(css);\n" +
                    " })();", base64Text), null);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Injects the device locale tag, for example "en-US" for Locale.US, and redefines
            // navigator.language and navigator.browserLanguage to return it, so the page reads the
            // app's locale.
            view.evaluateJavascript("window.androidLang = '" + Locale.getDefault().toLanguageTag() + "';", null);
            view.evaluateJavascript("Object.defineProperty(navigator, 'language', {get: function() { return window.androidLang; }});",
                    null);
            view.evaluateJavascript("Object.defineProperty(navigator, 'browserLanguage', {get: function() { return window.androidLang; }});",
                    null);
        }
    };
}
