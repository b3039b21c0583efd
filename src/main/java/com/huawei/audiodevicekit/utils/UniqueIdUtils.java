/*
 * Returns an identifier for the installation or the device. Under the SMART_AUDIO product type,
 * the ID is the SHA-256 hash of a random UUID, generated once, kept in PreferenceStore under
 * "uuid_store" and cached in a static field. Other types take the Android ID or a device
 * identifier from SystemUtils. Under SMART_AUDIO, both getters return the same value.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;

import java.util.UUID;

import app.activity.SystemUtils;
import storage.PreferenceStore;

/**
 * 用以获取uuid
 */
public class UniqueIdUtils {
    private static String cachedUniqueId = "";
    private static final String UUID_STORE = "uuid_store";

    /**
     * 获取唯一标识
     * @return 唯一标识
     */
    public static String getUniqueId() {
        String uniqueId = "";
        if (!ProductConfig2.getInstance().isSmartAudio()) {
            uniqueId = SystemUtils.getAndroidId(ContextUtils.getContext());
        } else {
            uniqueId = getUniqueIdSmartAudio();
        }
        return uniqueId;
    }

    /**
     * 获取补充唯一标识
     * @return 补充唯一标识
     */
    public static String getAltUniqueId() {
        String uniqueId = "";
        if (!ProductConfig2.getInstance().isSmartAudio()) {
            uniqueId = SystemUtils.getDeviceIdentifier(ContextUtils.getContext());
        } else {
            uniqueId = getUniqueIdSmartAudio();
        }
        return uniqueId;
    }

    private static String getUniqueIdSmartAudio() {
        // Once an ID is known, the static cache ends the lookup for the rest of the process.
        if (!TextUtils.isEmpty(cachedUniqueId)) {
           LogUtils.d("UniqueIdUtils", "uniqueId =" + cachedUniqueId);
            return cachedUniqueId;
        }
        String uniqueId = PreferenceStore.getInstance().getString(UUID_STORE, "");
        // An empty stored value also counts as missing, so a fresh ID is made and saved.
        if (TextUtils.isEmpty(uniqueId)) {
            String originalStr = UUID.randomUUID().toString();
            uniqueId = Sha256Utils.getSha256(originalStr);
            PreferenceStore.getInstance().putString(UUID_STORE, uniqueId);
        }
        LogUtils.d("UniqueIdUtils", "uniqueId =" + uniqueId);
        cachedUniqueId = uniqueId;
        return uniqueId;
    }
}
