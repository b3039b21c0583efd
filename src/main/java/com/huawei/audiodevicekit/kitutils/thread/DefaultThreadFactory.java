/*
 * ThreadFactory that names each thread after the given prefix with a counter, and sends any
 * uncaught exception to the Logger plugin at error level along with the thread name.
 */
package com.huawei.audiodevicekit.kitutils.thread;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads ("name-1", "name-2", ...) whose uncaught exceptions are logged.
 */
public class DefaultThreadFactory implements ThreadFactory {
    private static final String TAG = "Utils_DefaultThreadFactory";

    private final String name;

    /**
     * Shared by all calls; incrementAndGet makes the first thread end in -1 and keeps numbers
     * unique under concurrent newThread calls.
     */
    private final AtomicInteger count = new AtomicInteger(0);

    public DefaultThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        // The Logger is looked up when the exception happens, not when the thread is created.
        thread.setUncaughtExceptionHandler((t, e) ->
            Plugin.get(Logger.class).e(TAG, e, "uncaught exception in thread %s", t.getName()));
        return thread;
    }
}
