/*
 * Answers whether a device model supports identity auth, using a JSON config read from the app's
 * assets and parsed with Gson. The parsed config is kept in memory after the first successful
 * load. A missing, empty or unparsable file yields null and is read again on the next call. The
 * answer also depends on whether IdAuthApi is set to use the Aam method.
 */
package auth;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.auth.entity.AuthConfig;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.idauth.IdAuthApi;

import storage.AssetsUtils;

public class AuthConfigHelper {
    private static final String TAG = "AuthConfigHelper";

    private static final String ASSET_NAME = "auth_config.json";

    private final Context context = ContextUtils.getContext();

    private AuthConfig authConfig;

    private AuthConfigHelper() {
    }

    public static AuthConfigHelper getInstance() {
        return InstanceHolder.SINGLETON.instance;
    }

    public boolean isAuthSupported(String modelId) {
        final AuthConfig config = loadAuthConfig();
        if (config == null) {
            return false;
        }
        boolean isThirdPartyAuth = !IdAuthApi.getInstance().isUseAamMethod();
        // The first entry whose model id matches decides: with the Aam method any listed model is
        // supported, otherwise its third-party flag is returned; an unlisted model or a null
        // config gives false.
        for (AuthConfig.DeviceConfig config1 : config.getConfigMap()) {
            if (TextUtils.equals(modelId, config1.getModelId())) {
                LogUtils.i(TAG, "check [%s] SupportAuth isUserThirdPartyAuth:%s", config1, isThirdPartyAuth);
                if (!isThirdPartyAuth) {
                    return true;
                }
                return config1.isSupportThirdPartyAuth();
            }
        }
        return false;
    }

    /**
     * 从本地读配置文件
     */
    private synchronized AuthConfig loadAuthConfig() {
        // Being synchronized, a second concurrent first call waits and then finds the config
        // already cached instead of reading and parsing the asset again.
        if (authConfig != null) {
            LogUtils.d(TAG, "getAuthConfig from memory: " + authConfig);
            return authConfig;
        }
        final String json = AssetsUtils.readAssetLines(context, ASSET_NAME);
        if (TextUtils.isEmpty(json)) {
            LogUtils.e(TAG, "getAuthConfig fail: json is empty");
            return null;
        }
        try {
            authConfig = GsonUtils.jsonToObj(json, AuthConfig.class);
            LogUtils.d(TAG, "getAuthConfig from json: " + authConfig);
            return authConfig;
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "AuthConfig jsonToObj fail: %s", e.getMessage());
            return null;
        }
    }

    /**
     * The enum holder lets the JVM create the single instance once, when getInstance first touches
     * SINGLETON.
     */
    private enum InstanceHolder {
        SINGLETON;
        private final AuthConfigHelper instance;

        InstanceHolder() {
            instance = new AuthConfigHelper();
        }
    }
}
