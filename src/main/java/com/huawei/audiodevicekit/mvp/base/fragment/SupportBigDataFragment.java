/*
 * Reports fragment lifecycle events to the big data plugin: creation, destruction, view creation,
 * and a resume and stop pair. The bigDataResumed flag stops repeated onResume calls from being
 * reported twice when no onStop comes in between.
 */
package com.huawei.audiodevicekit.mvp.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.kitutils.bigdata.BigDataForView;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import app.deviceapi.CurrentDeviceAccess;

public abstract class SupportBigDataFragment extends Fragment implements CurrentDeviceAccess {

    private boolean bigDataResumed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Plugin.get(BigDataForView.class).onCreateForBigData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The plugin is told only after the superclass has finished destroying the fragment.
        Plugin.get(BigDataForView.class).onDestroyForBigData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after creation or after onStop is reported. The flag is cleared
        // in onStop.
        if (!bigDataResumed) {
            Plugin.get(BigDataForView.class).onResumeForBigData();
        }
        bigDataResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop is reported. Clearing the flag lets the next onResume be reported again.
        Plugin.get(BigDataForView.class).onStopForBigData();
        bigDataResumed = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The plugin receives the root view after the superclass has handled it.
        Plugin.get(BigDataForView.class).onViewCreated(view);
    }
}
