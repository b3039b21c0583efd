package com.huawei.audiodevicekit.datarouter.definition.app.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Collections;

/** 采集上报app信息的具体实现 */
@AutoSpi(Plugin.class)
public class AppInfoAdapterImpl implements Plugin<AppInfoAdapter>, AppInfoAdapter {
    /**
     * Set by onRefresh. refresh() needs it set first, or the submitted task fails on a null
     * supplier.
     */
    private Supplier<AppInfo> appInfoSupplier;

    @Override
    public void init(AppInfo appInfo) {
        // The AppInfo must be a DataAppInfo, otherwise this cast throws.
        App.Data.AppInfo.notify(Collections.singletonList((DataAppInfo) appInfo));
    }

    @Override
    public void onRefresh(Supplier<AppInfo> supplier) {
        this.appInfoSupplier = supplier;
    }

    @NonNull
    @Override
    public AppInfoAdapter provide(@Nullable AppInfoAdapter defaultPlugin) {
        return this;
    }

    @Override
    public void refresh() {
        DataRouterExecutor executor = Plugin.get(DataRouterExecutor.class);
        // 在线程池中获取并上报App信息
        executor.submit(() -> init(appInfoSupplier.get()));
    }
}
