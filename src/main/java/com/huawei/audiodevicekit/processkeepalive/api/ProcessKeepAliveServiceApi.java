/*
 * Keeps a keep-alive switch for each service class name in PreferenceStore, and opens the
 * companion device association screen for a headset address. start and stop only write the switch,
 * and isRunning and isKeepAliveEnabled both read it back. A name therefore counts as running from
 * start until stop, across app restarts, and no process is checked.
 */
package com.huawei.audiodevicekit.processkeepalive.api;

import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.audiodevicekit.processkeepalive.view.CdmAssociationActivity;
import com.huawei.audiodevicekit.utils.ContextUtils;

import keepalive.BatteryShowService;
import storage.PreferenceStore;

/**
 * The "/processkeepalive/service/ProcessKeepAliveServiceApi" service: the keep-alive switch of
 * each named service, kept across starts, and the companion device association that lets the
 * headset's connection keep the app alive (see HeadsetBtReceiver).
 */
public class ProcessKeepAliveServiceApi implements BatteryShowService {
    /**
     * Key prefix. For example, the name "BatteryService" is stored under the key
     * "keep_alive_BatteryService".
     */
    private static final String KEY_PREFIX = "keep_alive_";

    @Override
    public boolean isRunning(String serviceClassName) {
        // Reports the stored switch, not whether any service is actually running.
        return isKeepAliveEnabled(serviceClassName);
    }

    @Override
    public void start(String serviceClassName) {
        PreferenceStore.getInstance().putBoolean(KEY_PREFIX + serviceClassName, true);
    }

    @Override
    public void stop(String serviceClassName) {
        PreferenceStore.getInstance().putBoolean(KEY_PREFIX + serviceClassName, false);
    }

    @Override
    public boolean isKeepAliveEnabled(String serviceClassName) {
        // A name that was never started reads as false because of the default value.
        return PreferenceStore.getInstance().getBoolean(KEY_PREFIX + serviceClassName, false);
    }

    @Override
    public void startCompanionDeviceManager(String mac, CompanionDeviceManager.Callback callback) {
        Context context = ContextUtils.getContext();
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        // The address travels as the "mac" extra.
        context.startActivity(new Intent(context, CdmAssociationActivity.class)
                .putExtra("mac", mac)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
