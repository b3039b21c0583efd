/*
 * Publishes the phone's network connectivity into the data router's Mobile config as a
 * NetworkInfoBean. onCreate registers a NetworkUtils listener and then publishes the current state
 * once. Later connect and disconnect events flip the same bean's flag and publish it again.
 * provide returns this instance and ignores the component passed in.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.definition.mobile.bean.NetworkInfoBean;
import com.huawei.audiodevicekit.datarouter.namespace.Mobile;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.utils.NetworkUtils;

/**
 * 适配数据路由网络状态.
 */
@AutoSpi(Plugin.class)
public class MobileInfoAdapterForDataRouter implements DataRouterComponent, Plugin<DataRouterComponent> {
    private static final String TAG = "DataRouter_MobileInfoAdapterForDataRouter";

    @Override
    public void onCreate(Object owner, Object... args) {
        // One bean is shared by the initial publish and both listener callbacks, so each set call
        // passes this same object with its connected flag changed in place.
        NetworkInfoBean networkInfo = new NetworkInfoBean();
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.NetworkStatusListener() {
            @Override
            public void onNetworkConnected(NetworkUtils.NetworkType networkType) {
                Plugin.get(Logger.class).i(TAG, "network connected");
                networkInfo.setConnected(true);
                Mobile.Config.Setter.NetworkInfo.set(networkInfo);
            }

            @Override
            public void onNetworkDisconnected() {
                Plugin.get(Logger.class).i(TAG, "network disconnected");
                networkInfo.setConnected(false);
                Mobile.Config.Setter.NetworkInfo.set(networkInfo);
            }
        });
        // Runs after the listener is registered, so the config holds the current state even if no
        // change event ever arrives.
        networkInfo.setConnected(NetworkUtils.isNetworkConnected());
        Mobile.Config.Setter.NetworkInfo.set(networkInfo);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent impl) {
        return this;
    }
}
