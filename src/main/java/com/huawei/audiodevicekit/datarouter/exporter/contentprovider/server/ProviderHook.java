package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server;

import android.content.ContentProvider;
import android.content.res.Configuration;

/**
 * Lets an app take part in the lifecycle of the exporter provider; a plugin
 */
public interface ProviderHook {
    void onCreate(ContentProvider provider);

    void onConfigurationChanged(ContentProvider provider, Configuration configuration);

    void onLowMemory(ContentProvider provider);

    void onTrimMemory(ContentProvider provider, int level);
}
