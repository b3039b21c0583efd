/*
 * A web page activity that reports load success or failure to analytics through WebViewActivity's
 * onLoadSucceeded and onLoadFailed hooks. Its configureWebView hook adds a JavaScript bridge
 * through which the loaded page can fetch the current access token.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.databinding.ActivityWebViewBinding;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.utils.LogUtils;

public class VoiceServiceActivity extends WebViewActivity {
    private void reportVoiceAction(boolean open) {
        // Logs event 47406001 with value 1 for a loaded page and 0 for a failed one.
        BiReportUtils.dotting("47406001", String.valueOf(open ? 1 : 0));
    }

    @Override
    protected void onLoadFailed() {
        reportVoiceAction(false);
    }

    @Override
    protected void onLoadSucceeded() {
        reportVoiceAction(true);
    }

    @Override
    protected void configureWebView(ActivityWebViewBinding binding) {
        // The page reaches the bridge as the global object audioAppJsInterface.
        binding.webView.addJavascriptInterface(new OnlineServiceJsInterface(), "audioAppJsInterface");
    }

    /**
     * 供H5调用的JS接口
     *
     */
    public static class OnlineServiceJsInterface {
        /**
         * H5回调AT
         */
        @JavascriptInterface
        public String getOnlineServiceAt() {
            String accessTokenString = TokenManager.getInstance().getAccessToken();
            // Strips the Bearer prefix, so "Bearer abc" becomes "abc". An empty result returns
            // null to the page and reports 0, while a token reports 1.
            String at = accessTokenString.replace("Bearer ", "");
            if (TextUtils.isEmpty(at)) {
                LogUtils.e("VoiceServiceActivity", "AT is empty");
                BiReportUtils.dotting("47406002", String.valueOf(0));
                return null;
            }
            LogUtils.i("VoiceServiceActivity", "get AT Success");
            BiReportUtils.dotting("47406002", String.valueOf(1));
            return at;
        }
    }
}
