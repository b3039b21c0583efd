/*
 * Listens for the A2DP codec-configuration-changed broadcast and passes each one to a single
 * listener without reading the intent. register adds the receiver at most once, and only senders
 * holding the BLUETOOTH permission can reach it. unregister clears the flag so register can add it
 * again.
 */
package com.huawei.audiodevicekit.qualitymode.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

/**
 * Quality Mode Receiver
 */
public class QualityModeReceiver extends BroadcastReceiver {
    private CodecConfigListener listener;

    private boolean registered;

    private final Context context;

    /**
     * Change codec listener
     */
    public interface CodecConfigListener {
        void onCodecChanged();
    }

    public QualityModeReceiver(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Register quality mode change broadcast.
     */
    public void register() {
        // The registered flag makes repeated register calls do nothing until unregister clears it.
        if (!registered && context != null) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED");
            // The null handler means onReceive runs on the main thread.
            context.registerReceiver(this, filter, "android.permission.BLUETOOTH", null);
        }
    }

    /**
     * Unregister quality mode change broadcast.
     */
    public void unregister() {
        if (context != null) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onCodecChanged();
        }
    }

    /**
     * Set change codec listener
     *
     * @param listener new listener
     */
    public void setListener(CodecConfigListener listener) {
        this.listener = listener;
    }
}
