/*
 * Object whose @JavascriptInterface methods are exposed to page script once it is added to a
 * WebView. They report the lower-cased device brand, a light or dark background, and whether the
 * stored cervical type is 1. The cervical type is set from Java through setCervicalType, which
 * lacks the annotation, so pages cannot call it.
 */
package privacy.web;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Locale;

import display.DisplayUtils2;

/**
 * PrivacyJsBridge
 */
public class PrivacyJsBridge {
    /**
     * Defaults to 0, so isHealthCervicalType returns false until setCervicalType(1) is called.
     */
    private int cervicalType;

    /**
     * isHealthCervicalType
     *
     * @return 颈椎类型为1时返回true
     */
    @JavascriptInterface
    public boolean isHealthCervicalType() {
        LogUtils.d("HwHiAppPrivacyJs", "isHealthCervicalType: " + getCervicalType());
        return getCervicalType() == 1;
    }

    /**
     * 是否需要显示:needDisplay
     *
     * @return false
     */
    @JavascriptInterface
    public boolean needDisplay() {
        return false;
    }

    /**
     * 获取客户端品牌
     *
     * @return Client Type
     */
    @JavascriptInterface
    public String getClientType() {
        String clientType = Build.BRAND;
        LogUtils.d("HwHiAppPrivacyJs", "getClientType: " + clientType);
        // A null or empty brand becomes "". Otherwise the brand is lower-cased with Locale.ENGLISH
        // so the result does not depend on the device language, e.g. "ABC" becomes "abc".
        if (TextUtils.isEmpty(clientType)) {
            clientType = "";
        } else {
            clientType = clientType.toLowerCase(Locale.ENGLISH);
        }
        return clientType;
    }

    @JavascriptInterface
    public void agreementCheckMore() {
        // Only logs the call and returns nothing to the page.
        LogUtils.d("HwHiAppPrivacyJs", "agreementCheckMore()");
    }

    /**
     * 设置颈椎类型
     *
     * @param cervicalType cervicalType
     */
    public void setCervicalType(int cervicalType) {
        this.cervicalType = cervicalType;
    }

    public int getCervicalType() {
        return cervicalType;
    }

    /**
     * getBackgroundMode
     *
     * @return 深色模式返回black，否则返回white
     */
    @JavascriptInterface
    public String getBackgroundMode() {
        String backgroundModeBlack = "black";
        String backgroundModeWhite = "white";
        String backgroundMode;
        // Returns "black" when DisplayUtils2.isDarkMode reports dark mode for the app context,
        // otherwise "white".
        if (DisplayUtils2.isDarkMode(ContextUtils.getContext())) {
            backgroundMode = backgroundModeBlack;
        } else {
            backgroundMode = backgroundModeWhite;
        }
        LogUtils.i("HwHiAppPrivacyJs", "getBackgroundMode: %s", backgroundMode);
        return backgroundMode;
    }
}
