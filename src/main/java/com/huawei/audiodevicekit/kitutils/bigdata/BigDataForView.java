package com.huawei.audiodevicekit.kitutils.bigdata;

import android.view.View;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

/**
 * Told the lifecycle of the screens (activities and fragments), for page analytics; provided
 * through the plugin lookup.
 */
@Pluggable
public interface BigDataForView {
    void onCreateForBigData();

    void onViewCreated(View view);

    void onResumeForBigData();

    void onStopForBigData();

    void onDestroyForBigData();

    void onConfigurationChangedForBigData();
}
