/*
 * Exposes the activity stack API by forwarding each call to the shared ActivityStackManager
 * singleton, so every caller of this plugin works on one common stack and one listener registry.
 * Adding and popping an activity are logged before being forwarded. Listener registration is keyed
 * by a string, and the same key is needed to unregister.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import app.activity.ActivityStackApi;
import app.activity.ActivityStackManager;
import activitystack.ActivityStackListener;

/**
 * activitymanager 实现类
 */
@AutoSpi(Plugin.class)
public class ActivityManager implements Plugin<ActivityStackApi>, ActivityStackApi {
    private static final String TAG = "Audiodevicekit_ActivityManager";

    @Override
    public void addActivity(final Activity activity) {
        Plugin.get(Logger.class).i(TAG, "addActivity");
        ActivityStackManager.getInstance().addActivity(activity);
    }

    @Override
    public void popActivityFromLocalStacks(final Activity activity) {
        Plugin.get(Logger.class).i(TAG, "popActivityFromLocalStacks");
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    @Override
    public void registerActivityStackListener(final String key, final ActivityStackListener activityStackListener) {
        ActivityStackManager.getInstance().registerActivityStackListener(key, activityStackListener);
    }

    /**
     * Removes the listener stored under key, which has to match the key given to
     * registerActivityStackListener.
     */
    @Override
    public void unRegisterActivityStackListener(final String key) {
        ActivityStackManager.getInstance().unRegisterActivityStackListener(key);
    }

    /**
     * Fixed priority value of 3 reported to the plugin mechanism.
     */
    @Override
    public int priority() {
        return 3;
    }

    /**
     * Ignores any implementation passed in and returns this instance, as the other adapters here
     * also do.
     */
    @NonNull
    @Override
    public ActivityStackApi provide(@Nullable final ActivityStackApi activityStackApi) {
        return this;
    }
}
