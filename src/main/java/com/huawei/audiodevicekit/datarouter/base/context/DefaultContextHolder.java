/*
 * Default ContextHolder registered through AutoSpi that keeps one context object in a field, set
 * by setContext and cleared by clearContext. Its context() override returns the stored value cast
 * to the caller's type, or null after clearing or before any set.
 */
package com.huawei.audiodevicekit.datarouter.base.context;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Objects;

@AutoSpi(ContextHolder.class)
public class DefaultContextHolder implements ContextHolder {
    private static final String TAG = "DataRouter_DefaultContextHolder";

    private Object context;

    public void clearContext() {
        Plugin.get(Logger.class).i(TAG, "clear context in DefaultContextHolder");
        context = null;
    }

    @Override
    public <T> T context() {
        return (T) context;
    }

    public void setContext(Object context) {
        Plugin.get(Logger.class).i(TAG, "set context to DefaultContextHolder");
        // Null is rejected here; clearContext is the way to empty the holder.
        this.context = Objects.requireNonNull(context);
    }
}
