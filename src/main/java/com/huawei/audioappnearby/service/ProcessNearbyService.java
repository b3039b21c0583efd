/*
 * Handles nearby events on IntentService's worker thread rather than the main thread. Each
 * intent's extras bundle goes to the shared NearbyEventManager; an intent without extras is logged
 * and dropped.
 */
package com.huawei.audioappnearby.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.utils.LogUtils;

import nearby.NearbyEventManager;

public class ProcessNearbyService extends IntentService {

    public ProcessNearbyService() {
        super("ProcessNearbyService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtils.e("ProcessNearbyService", "process pid : %s", Process.myPid());
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            LogUtils.e("AudioNearby", "NearbyEventManager eventHandle bundle null");
            return;
        }
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }
}
