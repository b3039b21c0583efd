/*
 * Lazily creates one shared ThreadPoolHelper, built with arguments 10 and 10, and returns that
 * same instance to every caller.
 */
package com.huawei.audiodevicekit.utils;

/**
 * SharedInstanceHolder
 *
 */
public class SharedInstanceHolder {
    /**
     * volatile lets other threads see the fully built helper.
     */
    private static volatile ThreadPoolHelper instance;

    /**
     * 通过单例模式获取ThreadPoolHelper实例
     *
     * @return ThreadPoolHelper
     */
    public static ThreadPoolHelper getInstance() {
        if (instance == null) {
            synchronized (SharedInstanceHolder.class) {
                // The second check stops a thread that waited on the lock from building another
                // helper.
                if (instance == null) {
                    instance = new ThreadPoolHelper(10, 10);
                }
            }
        }
        return instance;
    }
}
