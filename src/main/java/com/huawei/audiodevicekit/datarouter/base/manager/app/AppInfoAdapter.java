package com.huawei.audiodevicekit.datarouter.base.manager.app;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;

/**
 * Publishes the app information; a plugin
 */
public interface AppInfoAdapter {
    void init(AppInfo appInfo);

    void onRefresh(Supplier<AppInfo> supplier);

    void refresh();
}
