/*
 * Stand-in for the ROM-only SystemPropertiesEx (com.huawei.android.os) of the vendor framework, which
 * no registry serves: system properties of this process, none set by a vendor ROM, so a getter
 * gives its default until set() stores a value.
 */
package com.huawei.android.os;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Properties live in a map inside this process, so set() and the getters never reach the device's
 * system properties, which the vendor class reads and writes; on a fresh start every getter
 * returns its default.
 */
public final class SystemPropertiesEx {
    private static final Map<String, String> PROPERTIES = new ConcurrentHashMap<>();

    private SystemPropertiesEx() {
    }

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        String value = key == null ? null : PROPERTIES.get(key);
        return value == null ? def : value;
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            return Long.parseLong(get(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        String value = get(key, "").trim();
        if ("1".equals(value) || "true".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value)
                || "yes".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value) || "n".equalsIgnoreCase(value)
                || "no".equalsIgnoreCase(value) || "off".equalsIgnoreCase(value)) {
            return false;
        }
        return def;
    }

    public static void set(String key, String val) {
        if (key == null) {
            return;
        }
        if (val == null) {
            PROPERTIES.remove(key);
        } else {
            PROPERTIES.put(key, val);
        }
    }
}
