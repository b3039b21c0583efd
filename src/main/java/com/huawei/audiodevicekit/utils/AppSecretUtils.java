/*
 * Reads the asset encryptClientSecret.json, looks up the entry named by the current product type's
 * client-secret key, and decrypts it through AddressConverter. An empty asset, invalid JSON, a
 * missing key or an empty decryption result is logged and yields "". Types that share a key, such
 * as AUDIO_GENESIS and SMART_AUDIO, read the same entry.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import security.AddressConverter;
import storage.AssetsUtils;

public class AppSecretUtils {


    public static String getAppSecret(Context context) {
        String appSecretKey = ProductConfig2.getInstance().getProductType().getClientSecretKey();
        String json = AssetsUtils.readAssetLines(context, "encryptClientSecret.json");
        if (TextUtils.isEmpty(json)) {
            LogUtils.e("AppSecretUtils", "getAppSecret json is null!");
            return "";
        }
        String appSecret = "";
        try {
            JSONObject encryptAppSecretObj = new JSONObject(json);
            String encryptAppSecret = encryptAppSecretObj.getString(appSecretKey);
            appSecret = AddressConverter.decryptWithFlag(encryptAppSecret, true);
        } catch (JSONException e) {
            LogUtils.e("AppSecretUtils", "get appSecret exception");
            appSecret = "";
        }
        if (TextUtils.isEmpty(appSecret)) {
            LogUtils.e("AppSecretUtils", "get appSecret failed");
            return "";
        }
        return appSecret;
    }
}
