/*
 * Stores values in PreferenceStore under a name produced by KeyUtils.hashPasswordWithSalt, salted
 * with ConvertUtils2.compactMac of the key type or key. For the boolean and long savers the hashed
 * text is keyType followed by key, and the value is stored under that hash. When hashing yields an
 * empty string, nothing is written.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import security.KeyUtils;
import storage.PreferenceStore;

public class EncryptedPreferenceUtils {
    public static void saveEncryptedString(String key, String value) {
        // The value is folded into the key, and saveKey drops the entry of that key.
        String h = KeyUtils.hashPasswordWithSalt(key + value , ConvertUtils2.compactMac(key));
        if (!TextUtils.isEmpty(h)) {
            PreferenceStore.getInstance().saveKey(h);
        }
    }

    public static void saveEncryptedBoolean(String key, boolean value, String keyType) {
        String h = KeyUtils.hashPasswordWithSalt(keyType + key, ConvertUtils2.compactMac(keyType));
        if(!StringUtils.isEmpty(h)){
            PreferenceStore.getInstance().putBoolean(h, value);
        }
    }

    public static void saveEncryptedLong(String key, long value, String keyType) {
        String h = KeyUtils.hashPasswordWithSalt(keyType + key, ConvertUtils2.compactMac(keyType)) ;
        if(!StringUtils.isEmpty(h)){
            PreferenceStore.getInstance().putLong(h, value);
        }
    }
}
