package com.huawei.audiodevicekit.datarouter.audioapp;

import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.AbstractProvider;

/**
 * The content provider declared by ContentProviderForDataRouter: exports the app's data router
 * data under the app's authority
 */
public class AudioAppContentProvider extends AbstractProvider {
}
