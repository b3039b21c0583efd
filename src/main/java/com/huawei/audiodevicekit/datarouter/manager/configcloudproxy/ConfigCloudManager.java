package com.huawei.audiodevicekit.datarouter.manager.configcloudproxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.kitutils.config.ConfigCloud;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * 提供配置中心接口转发的管理类
 */
@AutoSpi(Plugin.class)
public final class ConfigCloudManager implements DataRouterComponent, Plugin<DataRouterComponent> {
    /**
     * 获取 ConfigCloudManager 处理类实例
     *
     * @return ConfigCloudManager 实例
     */
    public static ConfigCloudManager getInstance() {
        // Returns the instance registered under DataRouterComponent. Because provide() returns
        // this, every call yields that same object.
        return Plugin.get(DataRouterComponent.class, ConfigCloudManager.class);
    }

    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent instance) {
        return this;
    }

    /**
     * 获取项目的配置信息
     *
     * @param project 项目名称
     * @param clazz 配置信息的数据类型
     * @param productId 配置信息的产品型号
     * @param moduleId 配置信息的模块ID
     * @param key 配置信息的键值
     * @param <T> 配置信息的数据类型的泛型
     * @return 配置信息
     */
    public <T>  T getConfig(String project, Class<T> clazz,
        String productId, String moduleId, String key) {
        // Looks up the ConfigCloud plugin on each call and passes the arguments in the same order.
        return Plugin.get(ConfigCloud.class).get(project, clazz, productId, moduleId, key);
    }

    /**
     * 获取全局的配置信息
     *
     * @param project 配置信息的项目名称
     * @param clazz 配置信息的数据类型
     * @param moduleId 配置信息的模块ID
     * @param key 配置信息的键值
     * @param <T> 配置信息的数据类型的泛型
     * @return 配置信息
     */
    public <T> T getGlobalConfig(String project, Class<T> clazz, String moduleId, String key) {
        // getGlobal takes clazz before project, so the argument order differs from this method's
        // signature. Keep the two in step when changing either one.
        return Plugin.get(ConfigCloud.class).getGlobal(clazz, project, moduleId, key);
    }
}
