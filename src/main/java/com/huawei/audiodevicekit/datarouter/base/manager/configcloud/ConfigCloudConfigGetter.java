package com.huawei.audiodevicekit.datarouter.base.manager.configcloud;

import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * 数据云端配置获取类
 */
public interface ConfigCloudConfigGetter<T> extends ConfigGetter<T>, DataRouterApi<T> {
    /**
     * 从云端根据数据类型获取配置类
     *
     * @param type 需要获取配置的数据类型
     * @return 配置类
     */
    T get(String type);

    /**
     * 异步从云端根据数据类型获取配置类
     *
     * @param type      需要获取配置的数据类型
     * @param onNext    获取成功的回调
     * @param onError   获取失败的回调
     */
    void get(String type, Consumer<T> onNext, Consumer<Exception> onError);

    /**
     * 异步从云端根据数据类型获取配置类，获取失败时仅记录日志
     *
     * @param type      需要获取配置的数据类型
     * @param onNext    获取成功的回调
     */
    default void get(String type, Consumer<T> onNext) {
        get(type, onNext, e -> {
            // ConfigCloudConfigGetter.this is the enclosing getter, not the lambda, so the tag and
            // message name the implementing class. The failure is only logged, never rethrown, and
            // callers of this overload receive no error callback.
            String clsName = ConfigCloudConfigGetter.this.getClass().getSimpleName();
            Plugin.get(Logger.class).e("DataRouter_" + clsName, e, "get %s failed",
                ConfigCloudConfigGetter.this.getClass().getSimpleName());
        });
    }
}
