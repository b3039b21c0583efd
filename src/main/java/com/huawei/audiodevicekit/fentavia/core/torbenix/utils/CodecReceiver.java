/*
 * Listens for the A2DP codec-config-changed broadcast and passes each intent's extras to the one
 * CodecListener fixed at construction. register and unregister both check an AtomicBoolean first,
 * so a repeated call does nothing. Each sets the flag before calling the context, and onReceive
 * hands the extras over unchanged.
 */
package com.huawei.audiodevicekit.fentavia.core.torbenix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 编解码配置改变接收
 */
public class CodecReceiver extends BroadcastReceiver {
    private final Context context;
    private CodecListener listener;
    /**
     * Starts false; only register sets it true and only unregister sets it false.
     */
    private AtomicBoolean isRegistered = new AtomicBoolean(false);

    /**
     * construct func
     *
     * @param context context
     * @param listener listener
     */
    public CodecReceiver(@NonNull Context context, @NonNull CodecListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 注册
     */
    public void register() {
        if (!isRegistered.get()) {
            LogUtils.d("SHD_CodecReceiver", "++register");
            isRegistered.set(true);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED");
            // Only senders holding the BLUETOOTH permission can deliver this broadcast. The null
            // scheduler makes onReceive run on the main thread.
            context.registerReceiver(this, intentFilter, "android.permission.BLUETOOTH", null);
        }
    }

    /**
     * 解注册
     */
    public void unregister() {
        if (isRegistered.get()) {
            LogUtils.d("SHD_CodecReceiver", "++unregister");
            isRegistered.set(false);
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                LogUtils.w("SHD_CodecReceiver", "++unregister exception");
            }
        }
    }

    /**
     * on Receive
     *
     * @param context context
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtils.d("SHD_CodecReceiver", "++onReceive");
        // getExtras returns null when the intent carries no extras, so the listener can receive
        // null.
        listener.onCodecConfigChanged(intent.getExtras());
    }

    /**
     * codec listener
     */
    public interface CodecListener {
        /**
         * onCodecConfigChanged
         *
         * @param extras extras
         */
        void onCodecConfigChanged(Bundle extras);
    }
}
