/*
 * Feeds app credentials into cloud authorization and then publishes the app info through
 * App.Data.AppInfo. The first init registers an AppAuthorization, and later calls update it. The
 * registered authorization calls refresh when it needs a new token. refresh reruns init on the
 * DataRouterExecutor, using the AppInfo from the supplier stored by onRefresh.
 */
package com.huawei.audiodevicekit.datarouter.definition.app.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.authorization.AppAuthorization;
import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Collections;

/** 采集上报app信息的具体实现 */
@AutoSpi(Plugin.class)
public class AppInfoAdapterImpl implements Plugin<AppInfoAdapter>, AppInfoAdapter {
    /**
     * Set by onRefresh and dereferenced inside the task that refresh submits, so onRefresh must
     * run before any token refresh is requested.
     */
    private Supplier<AppInfo> appInfoSupplier;

    /**
     * The app authorization of the cloud requests takes the app's id, secret and access token;
     * a token found expired is refreshed through this adapter.
     */
    private void initAppAuthorization(AppInfo appInfo) {
        AppAuthorization app = AuthorizationManager.getInstance().getApp();
        // Only an authorization created here subscribes to refresh events; when one is already
        // registered, it is reused and only its id and secret are replaced.
        if (app == null) {
            app = new AppAuthorization(appInfo.getAppid(), appInfo.getAppSecret());
            app.subscribeRefreshTokenEvent(this::refresh);
            AuthorizationManager.getInstance().register(app);
        } else {
            app.initAppInfo(appInfo.getAppid(), appInfo.getAppSecret());
        }
        // A null or empty access token leaves the authorization without a ready token until a
        // later init provides one.
        if (!StringUtils.isEmpty(appInfo.getAccessToken())) {
            app.ready(appInfo.getAccessToken(), appInfo.getExpirationTimeSecs());
        }
    }

    @Override
    public void init(AppInfo appInfo) {
        initAppAuthorization(appInfo);
        // appInfo must be a DataAppInfo, since the cast fails otherwise.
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
