/*
 * Reads redirect_uri from the account_config.json asset and caches it in a static field, so the
 * asset is read and parsed until one non-empty value is stored. A missing asset, empty content or
 * a JSON error is logged and gives an empty string, which is not cached, so the next call tries
 * again.
 */
package account;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import storage.AssetsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountConfigUtils {
    private static String redirectUri = "";

    public static String getRedirectUri() {
        // An empty cache means nothing is loaded yet, so an empty redirect_uri in the file is read
        // again on every call.
        if (!TextUtils.isEmpty(redirectUri)) {
            return redirectUri;
        }
        String data = AssetsUtils.readAssetLines(ContextUtils.getContext(), "account_config.json");
        if (TextUtils.isEmpty(data)) {
            LogUtils.e("AccountConfigUtils", "getRedirectUri fail: account config is empty");
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String tempRedirectUri = jsonObject.getString("redirect_uri");
            LogUtils.i("AccountConfigUtils", "getRedirectUri success [%s]", StringUtils.anonymize(tempRedirectUri));
            redirectUri = tempRedirectUri;
            return redirectUri;
        } catch (JSONException e) {
            LogUtils.e("AccountConfigUtils", "getRedirectUri fail: JSONException [%s]", e.getLocalizedMessage());
            return "";
        }
    }
}
