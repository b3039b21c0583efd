/*
 * Gives any implementer a context() lookup that loads the ContextHolder registered through
 * SpiLoader and asks that holder for its context, logging an error when either the holder or its
 * context is null.
 */
package com.huawei.audiodevicekit.datarouter.base.context;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;

public interface ContextHolder {

    String TAG = "DataRouter_ContextHolder";

    /**
     * A holder returned by SpiLoader must override context(); if it keeps this default, each call
     * loads a holder again and the lookup never ends.
     */
    default <T> T context() {
        ContextHolder contextHolder = SpiLoader.load(ContextHolder.class);
        if (contextHolder == null) {
            Plugin.get(Logger.class).e(TAG, "ContextHolder is null");
            return  null;
        }
        T context = contextHolder.context();
        if (context == null) {
            Plugin.get(Logger.class).e(TAG, "context is null");
        }
        return context;
    }
}
