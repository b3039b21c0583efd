package com.huawei.audiodevicekit.kitutils.bus;

import androidx.annotation.NonNull;

/**
 * Event bus: handlers subscribe under a key and a tag and receive what is posted under that key.
 */
public interface Bus<T> {
    /**
     * Posts the values to every handler under every key.
     */
    void broadcast(Object... args);

    void broadcastException(Exception e, Object... args);

    String name();

    void post(T key, Object... args);

    void postException(T key, Exception e, Object... args);

    /**
     * Logs the handlers under the key.
     */
    void print(T key);

    /**
     * A view of this bus that cannot post.
     */
    ReadBus<T> readOnly();

    void subscribe(T key, String tag, @NonNull EventHandler handler);

    void unsubscribe(T key, String tag);

    void unsubscribeAll();
}
