/*
 * Wraps another bus as a read-only view: subscription calls and print pass through to the wrapped
 * bus, while every broadcast and post method throws UnsupportedOperationException. Instances come
 * from ReadWriteBus.readOnly, since the constructor is package-private.
 */
package com.huawei.audiodevicekit.kitutils.bus;

import androidx.annotation.NonNull;

/**
 * Bus 只读视图
 *
 */
public final class ReadBus<T> implements Bus<T> {

    private final Bus<T> delegate;

    ReadBus(Bus<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void broadcast(Object... args) {
        throw new UnsupportedOperationException("broadcast is not supported");
    }

    @Override
    public void broadcastException(Exception e, Object... args) {
        throw new UnsupportedOperationException("broadcastException is not supported");
    }

    @Override
    public String name() {
        // A bus named "audio" reports itself as "audio[readonly]".
        return delegate.name() + "[readonly]";
    }

    @Override
    public void post(T key, Object... args) {
        throw new UnsupportedOperationException("post is not supported");
    }

    @Override
    public void postException(T key, Exception e, Object... args) {
        throw new UnsupportedOperationException("postException is not supported");
    }

    @Override
    public void print(T key) {
        delegate.print(key);
    }

    @Override
    public ReadBus<T> readOnly() {
        // Already read-only, so no further wrapper is made.
        return this;
    }

    @Override
    public synchronized void subscribe(T key, String tag, @NonNull EventHandler handler) {
        delegate.subscribe(key, tag, handler);
    }

    @Override
    public synchronized void unsubscribe(T key, String tag) {
        delegate.unsubscribe(key, tag);
    }

    @Override
    public void unsubscribeAll() {
        delegate.unsubscribeAll();
    }
}
