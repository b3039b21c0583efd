/*
 * A companion device service for API 31 and above that logs only its own creation and destruction.
 * Its callbacks for a device appearing or disappearing do nothing, so the system binding it
 * affects nothing further here.
 */
package com.huawei.audiodevicekit.processkeepalive.service;

import android.companion.CompanionDeviceService;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.utils.LogUtils;

@RequiresApi(api = 31)
public class HeadsetCompanionService extends CompanionDeviceService {
    private static final String TAG = HeadsetCompanionService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }

    @Override
    public void onDeviceAppeared(@NonNull final String mac) {
    }

    @Override
    public void onDeviceDisappeared(@NonNull final String mac) {
    }
}
