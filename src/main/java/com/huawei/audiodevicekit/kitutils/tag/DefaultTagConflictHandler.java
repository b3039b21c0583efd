package com.huawei.audiodevicekit.kitutils.tag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Fallback conflict policy: a tag registered twice is rejected, so the caller learns of the
 * repeated registration through {@link TagConflictException}; it is used when no other
 * TagConflictHandler plugin is registered.
 */
public class DefaultTagConflictHandler implements Plugin<TagConflictHandler>, TagConflictHandler {
    @Override
    public int priority() {
        // Highest possible value, so any other TagConflictHandler plugin sorts ahead of this one.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public TagConflictHandler provide(@Nullable TagConflictHandler origin) {
        return this;
    }

    @NonNull
    @Override
    public <T> ConflictPolicy onConflict(String tag, T tagName) {
        return ConflictPolicy.REJECT;
    }
}
