/*
 * Inserts a key into a map under a conflict rule: a new key is simply put, while a key already
 * present makes the handler pick, via onConflict, whether to overwrite it, throw
 * TagConflictException, or keep the old value and log a warning under the tag.
 */
package com.huawei.audiodevicekit.kitutils.tag;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Map;

@Pluggable
public interface TagConflictHandler {

    enum ConflictPolicy {
        IGNORE, REJECT, REPLACE
    }

    static <T, R> void register(TagConflictHandler h, String tag, Map<T, R> map, T key, R value)
            throws TagConflictException {
        if (map == null) {
            return;
        }
        if (!map.containsKey(key)) {
            map.put(key, value);
            return;
        }
        // The handler is asked only on a clash, and a present key counts as a clash even when it
        // maps to null.
        final ConflictPolicy policy = h.onConflict(tag, key);
        switch (policy) {
            case REPLACE:
                map.put(key, value);
                break;
            case REJECT:
                throw new TagConflictException(tag, key);
            case IGNORE:
            default:
                Plugin.get(Logger.class).w(tag, "Tag[%s] is already register", key);
                break;
        }
    }

    static <T, R> void register(TagConflictHandler h, Class<?> clz, Map<T, R> map, T key, R value)
            throws TagConflictException {
        register(h, clz.getSimpleName(), map, key, value);
    }

    @NonNull
    <T> ConflictPolicy onConflict(String tag, T tagName);
}
