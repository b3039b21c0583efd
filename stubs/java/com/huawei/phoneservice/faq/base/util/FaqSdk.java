/*
 * Stand-in for FaqSdk (com.huawei.phoneservice.faq.base.util) of the Huawei FAQ/feedback SDK, which
 * no registry serves: it holds the settings given at init and answers them by key
 * (FaqSdk.getSdk().getSdk("model")). Keys never set answer null.
 */
package com.huawei.phoneservice.faq.base.util;

import android.os.Build;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FaqSdk {
    private static final FaqSdk INSTANCE = new FaqSdk();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FaqSdk() {
        values.put("model", Build.MODEL == null ? "" : Build.MODEL);
        values.put("osVersion", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
    }

    public static FaqSdk getSdk() {
        return INSTANCE;
    }

    public String getSdk(String key) {
        return key == null ? null : values.get(key);
    }

    /**
     * Stores the settings that init was given; a null value removes the key.
     */
    public void saveSdk(Map<String, String> settings) {
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            if (entry.getValue() == null) {
                values.remove(entry.getKey());
            } else {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
