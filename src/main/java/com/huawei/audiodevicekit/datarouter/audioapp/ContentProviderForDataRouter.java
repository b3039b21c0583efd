package com.huawei.audiodevicekit.datarouter.audioapp;

import com.huawei.audiodevicekit.datarouter.base.annotations.exporter.DataRouterProvider;

/**
 * 音频插件和APP直联通道ContentProvider定义
 */
@DataRouterProvider("AudioAppContentProvider")
public class ContentProviderForDataRouter {
}
