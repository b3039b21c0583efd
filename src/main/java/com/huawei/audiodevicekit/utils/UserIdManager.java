/*
 * Holds one process-wide user id in a holder-class singleton, created on first getInstance.
 * setUserId stores the value and then passes any non-empty id to each listener in the concurrent
 * map.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * User ID Manager
 *
 */
public class UserIdManager {
    private final ConcurrentHashMap<String, UserIdListener> listeners = new ConcurrentHashMap<>();

    private static class SingletonHolder {
        private static final UserIdManager instance = new UserIdManager();
    }

    public static UserIdManager getInstance() {
        return SingletonHolder.instance;
    }

    private UserIdManager() {}

    public interface UserIdListener {
        void onUserIdChanged(String userId);
    }

    private String userId = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        LogUtils.i("UserIdManager", "setUserId");

        this.userId = userId;
        // A null or empty id is still stored, but no listener is told about it.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        for (Map.Entry<String, UserIdListener> entry : listeners.entrySet()) {
            // Listeners run one after another on the caller's thread, inside setUserId.
            entry.getValue().onUserIdChanged(userId);
        }
    }

}
