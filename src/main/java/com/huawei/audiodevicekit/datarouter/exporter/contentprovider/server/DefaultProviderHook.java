/*
 * Logs each lifecycle callback of the exporter provider with the provider's simple class name:
 * info on create, debug on a configuration change or a memory trim, and a warning on low memory.
 * It is registered as a plugin and gives way to any hook already present.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server;

import android.content.ContentProvider;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * The provider hook of an app that adds nothing to the provider's lifecycle: it logs it
 */
@AutoSpi(Plugin.class)
public class DefaultProviderHook implements ProviderHook, Plugin<ProviderHook> {
    private static final String TAG = "DataRouter_ProviderHook";

    @Override
    public void onCreate(ContentProvider provider) {
        Plugin.get(Logger.class).i(TAG, "%s created", provider.getClass().getSimpleName());
    }

    @Override
    public void onConfigurationChanged(ContentProvider provider, Configuration configuration) {
        Plugin.get(Logger.class).d(TAG, "%s configuration changed", provider.getClass().getSimpleName());
    }

    @Override
    public void onLowMemory(ContentProvider provider) {
        Plugin.get(Logger.class).w(TAG, "%s low memory", provider.getClass().getSimpleName());
    }

    @Override
    public void onTrimMemory(ContentProvider provider, int level) {
        // The level is logged as the number it arrives as.
        Plugin.get(Logger.class).d(TAG, "%s trim memory %d", provider.getClass().getSimpleName(), level);
    }

    @NonNull
    @Override
    public ProviderHook provide(@Nullable ProviderHook origin) {
        // An existing hook wins; this one is used only when origin is null.
        return origin == null ? this : origin;
    }
}
