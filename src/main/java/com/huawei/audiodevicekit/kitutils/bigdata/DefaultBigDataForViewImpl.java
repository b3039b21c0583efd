package com.huawei.audiodevicekit.kitutils.bigdata;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Fallback that takes no page analytics; it is used when no other BigDataForView plugin is
 * registered.
 */
public class DefaultBigDataForViewImpl implements Plugin<BigDataForView>, BigDataForView {
    @Override
    public int priority() {
        // Highest possible value, so any other BigDataForView plugin sorts ahead of this one.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BigDataForView provide(@Nullable BigDataForView origin) {
        return this;
    }

    @Override
    public void onCreateForBigData() {
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onResumeForBigData() {
    }

    @Override
    public void onStopForBigData() {
    }

    @Override
    public void onDestroyForBigData() {
    }

    @Override
    public void onConfigurationChangedForBigData() {
    }
}
