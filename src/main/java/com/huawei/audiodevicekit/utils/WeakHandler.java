package com.huawei.audiodevicekit.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A handler that holds its owner weakly, so queued messages do not keep a closed view or screen
 * alive; messages that arrive after the owner is gone are dropped.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> reference;

    protected WeakHandler(T reference, Looper looper) {
        super(looper);
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public final void handleMessage(Message msg) {
        T owner = reference.get();
        if (owner != null) {
            onMessage(owner, msg);
        }
    }

    /**
     * Handles the message for the owner, which is still alive.
     */
    public abstract void onMessage(T reference, Message msg);
}
