/*
 * Provides a lazily created singleton with double-checked locking that answers whether a device
 * serial is in a whitelist. The whitelist starts empty and the enabled flag starts false, and
 * neither is changed by the code in this class.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

public class WhitelistManager {
    /**
     * volatile lets the unlocked first null check in getInstance see a fully constructed instance.
     */
    private static volatile WhitelistManager instance = null;
    private String [] whitelist;
    private boolean enabled = false;

    private WhitelistManager() {
        whitelist = new String[]{};
    }

    public static WhitelistManager getInstance() {
        if (instance == null) {
            synchronized (WhitelistManager.class) {
                if (instance == null) {
                    instance = new WhitelistManager();
                }
            }
        }

        return instance;
    }

    public boolean isInWhitelist(String deviceSn) {
        // While the list is empty, every lookup returns false.
        if (whitelist.length == 0) {
            return false;
        }

        if (TextUtils.isEmpty(deviceSn)) {
            return false;
        }

        for (String item : whitelist) {
            // The match is exact and case-sensitive. Null or empty serials were rejected above.
            if (deviceSn.equals(item)) {
                return true;
            }
        }

        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
