/*
 * Supplies the current UserInfo to fields marked with the generic Inject annotation.
 * InjectorManager files it under UserInfo, so any Inject field of that type receives the user
 * reported by the UserInfoAdapter plugin.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Inject;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

@AutoSpi(FieldInjector.class)
public class UserInjector implements FieldInjector<Inject, UserInfo> {

    @Override
    public UserInfo inject(InjectContext<Inject> context) throws Exception {
        // The context is not consulted, so every injected object receives the same current user,
        // whatever device or source it came from.
        return Plugin.get(UserInfoAdapter.class).currentUser();
    }
}
