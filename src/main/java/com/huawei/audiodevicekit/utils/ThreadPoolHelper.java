package com.huawei.audiodevicekit.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of background threads with an unbounded queue; idle threads above the core size end
 * after a minute.
 */
public class ThreadPoolHelper extends ThreadPoolExecutor {
    private static final long KEEP_ALIVE_SECONDS = 60L;

    public ThreadPoolHelper(int corePoolSize, int maximumPoolSize) {
        super(corePoolSize, maximumPoolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
            new ThreadUtils.PoolThreadFactory("helper", Thread.NORM_PRIORITY));
    }

    /**
     * Runs the runnable on the pool.
     */
    public void post(Runnable runnable) {
        execute(runnable);
    }
}
